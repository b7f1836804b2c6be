/*
 * Adds one button per entry of BettingActivity.GAME_TYPES into the options layout, in the map's
 * order. A tap forwards this screen's market id, name and open-declared flag, together with the
 * chosen type, to BettingActivity. When the open session is declared, the types in
 * NO_SESSION_TYPES show a toast instead.
 */
package com.teldazo.app.ui.game

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.teldazo.app.R

/** A market's bet types, each opening the betting screen (extras BAZAR_ID, BAZAR_NAME, IS_OPEN_DECLARED). */
class GameActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same options layout is used by MyBidsActivity; the buttons are added in code.
        setContentView(R.layout.activity_options)

        val bazarName = intent.getStringExtra("BAZAR_NAME") ?: ""
        val isOpenDeclared = intent.getBooleanExtra("IS_OPEN_DECLARED", false)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = bazarName
        toolbar.setNavigationOnClickListener { finish() }

        val list = findViewById<LinearLayout>(R.id.llOptions)
        for ((type, label) in BettingActivity.GAME_TYPES) {
            list.addView(Button(this).apply {
                text = label
                setOnClickListener {
                    // Once the open session is declared only close-session bets can be made.
                    if (isOpenDeclared && type in BettingActivity.NO_SESSION_TYPES) {
                        // The toast names the type, for example "Jodi is closed for today".
                        Toast.makeText(this@GameActivity, "$label is closed for today", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    val intent = Intent(this@GameActivity, BettingActivity::class.java).apply {
                        // The qualified name is needed because the local intent shadows the
                        // activity's own. A missing extra passes on as -1.
                        putExtra("BAZAR_ID", this@GameActivity.intent.getIntExtra("BAZAR_ID", -1))
                        putExtra("BAZAR_NAME", bazarName)
                        putExtra("GAME_TYPE", type)
                        // Passed on so that BettingActivity hides the Open tab.
                        putExtra("IS_OPEN_DECLARED", isOpenDeclared)
                    }
                    startActivity(intent)
                }
            })
        }
    }
}
