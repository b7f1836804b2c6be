/*
 * Fetches a user's wallet balance from the API and writes it, formatted, into the betting screen's
 * balance text view. A failed response, a false success flag, missing data or a thrown exception
 * is only logged under the WalletDebug tag, and the view keeps its earlier text.
 */
package com.teldazo.app.ui.game

import com.teldazo.app.data.api.RetrofitClient

 suspend fun fetchWalletBalance(userId: Int, activity: BettingActivity) {
    try {
        val response = RetrofitClient.apiService.getWalletBalance(userId)
        
        // LOGCAT ME DEBUG KARO
        android.util.Log.d("WalletDebug", "Response Code: ${response.code()}")
        
        val body = response.body()
        if (response.isSuccessful && body != null) {
            val data = body.data
            // The view changes only when the HTTP status is successful, the body's own success
            // flag is true and data is non-null.
            if (body.success && data != null) {
                // String.format below uses the device's default locale, so the decimal separator
                // may not be a period.
                val balance = data.balance
                
                // Number ko simple string me convert karo
                val finalBalance = if (balance % 1 == 0.0) {
                    // Agar 107.00 hai, to "107" dikhao
                    String.format("%.0f", balance)
                } else {
                    // Agar 107.50 hai, to "107.50" dikhao
                    String.format("%.2f", balance)
                }
                
                android.util.Log.d("WalletDebug", "Parsed Balance: $finalBalance")
                
                activity.binding.tvWalletBalance.text = finalBalance
            } else {
                android.util.Log.d("WalletDebug", "Success False: ${body.message}")
            }
        } else {
            android.util.Log.d("WalletDebug", "Failed: ${response.code()}")
        }
    } catch (e: Exception) {
        // Network and parsing errors end here instead of reaching the caller's coroutine.
        android.util.Log.e("WalletDebug", "Exception: ${e.message}")
        e.printStackTrace()
    }
}
