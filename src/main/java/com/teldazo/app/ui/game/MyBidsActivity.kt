/*
 * Offers two buttons, each opening BidHistoryActivity with a TYPE extra that selects which list it
 * shows. Apart from the buttons, the shared options layout carries only the title and back
 * navigation.
 */
package com.teldazo.app.ui.game

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.teldazo.app.R

/** Opens the bid history or the win history (BidHistoryActivity's TYPE "BID" or "WIN"). */
class MyBidsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_options)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "My Bids"
        toolbar.setNavigationOnClickListener { finish() }

        val list = findViewById<LinearLayout>(R.id.llOptions)
        // Each pair maps a button label to the TYPE it sends.
        for ((label, type) in listOf("Bid History" to "BID", "Win History" to "WIN")) {
            list.addView(Button(this).apply {
                text = label
                setOnClickListener {
                    startActivity(Intent(this@MyBidsActivity, BidHistoryActivity::class.java).putExtra("TYPE", type))
                }
            })
        }
    }
}
