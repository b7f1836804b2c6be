/*
 * Fills a generic options screen with one text row per entry of the game_rates string array, under
 * a toolbar titled Game Rates.
 */
package com.teldazo.app.ui.dashboard

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.teldazo.app.R

/** The payout of each bet type, from the game_rates array. */
class RatesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_options)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Game Rates"
        // Up only finishes this screen, returning to whatever started it.
        toolbar.setNavigationOnClickListener { finish() }

        val list = findViewById<LinearLayout>(R.id.llOptions)
        for (rate in resources.getStringArray(R.array.game_rates)) {
            list.addView(TextView(this).apply {
                text = rate
                textSize = 16f
                // setPadding takes pixels, so 24 means 24 px above and below, not scaled by screen
                // density.
                setPadding(0, 24, 0, 24)
            })
        }
    }
}
