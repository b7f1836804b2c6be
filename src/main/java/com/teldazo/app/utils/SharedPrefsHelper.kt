package com.teldazo.app.utils

import android.content.Context

/** The "APP_PREFS" file that the activities read and write directly too. */
class SharedPrefsHelper(context: Context) {
    private val prefs = context.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE)

    /** -1 when no user is stored. */
    val userId: Int
        get() = prefs.getInt("USER_ID", -1)

    val userMobile: String?
        get() = prefs.getString("USER_MOBILE", "")

    fun getString(key: String, default: String): String? = prefs.getString(key, default)

    fun saveString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
