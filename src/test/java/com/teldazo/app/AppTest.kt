package com.teldazo.app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.teldazo.app.data.api.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.Clock

/** The backend stand-in, started once per Robolectric sandbox, with the app pointed at it. */
object Backend {
    val server: BackendServer by lazy {
        BackendServer(port = 0).start().also { RetrofitClient.baseUrl = "http://127.0.0.1:${it.port}/" }
    }
}

/** Runs the app's activities under Robolectric against a fresh stand-in, on Saturday 2026-12-19 12:00. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val backend get() = Backend.server
    val app: Context get() = RuntimeEnvironment.getApplication()
    val prefs get() = app.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE)

    @Before
    fun startBackend() {
        backend.reset()
        setClock("2026-12-19T12:00")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    fun setClock(time: String) {
        val zone = ZoneId.systemDefault()
        backend.clock = Clock.fixed(LocalDateTime.parse(time).atZone(zone).toInstant(), zone)
    }

    /** Stores user 1 (or another seeded user) as logged in, as MpinActivity does. */
    fun logIn(userId: Int = 1) {
        val user = backend.state.users.first { it.id == userId }
        prefs.edit().putInt("USER_ID", user.id).putString("USER_NAME", user.name)
            .putString("USER_MOBILE", user.mobile).putString("BET_STATUS", user.bet_status)
            .putBoolean("IS_LOGGED_IN", true).commit()
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    /** Runs the main looper until condition holds; answers from the stand-in arrive on other threads. */
    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(5)
        }
    }

    /** The next activity started, waiting for it, which must be of type. */
    fun nextStarted(type: Class<*>? = null): Intent {
        var intent: Intent? = null
        waitFor { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null }
        if (type != null) assertEquals(type.name, intent!!.component?.className)
        return intent!!
    }

    /** Starts the activity that was started last, as Android would. */
    fun <T : Activity> follow(type: Class<T>): T = launch(type, nextStarted(type))

    fun waitForToast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** The rows a RecyclerView has laid out, once it has count of them. */
    fun RecyclerView.rows(count: Int): List<View> {
        waitFor { adapter?.itemCount == count }
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1080, measuredHeight)
        return (0 until childCount).map { getChildAt(it) }
    }
}
