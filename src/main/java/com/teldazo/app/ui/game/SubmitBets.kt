/*
 * Sends every bid collected on the betting screen in one request and closes the activity on
 * success. On any failure it shows a toast and resets the submit button to SUBMIT and enabled, so
 * the user can retry.
 */
package com.teldazo.app.ui.game

import android.widget.Toast
import com.teldazo.app.data.api.PlaceBetRequest
import com.teldazo.app.data.api.RetrofitClient

 suspend fun submitBets(userId: Int, activity: BettingActivity) {
    try {
        val request = PlaceBetRequest(userId, activity.bazarId, activity.addedBids)
        val response = RetrofitClient.apiService.placeBet(request)

        if (response.isSuccessful && response.body()?.success == true) {
            Toast.makeText(activity, "Bets Placed Successfully", Toast.LENGTH_LONG).show()
            activity.finish()
        } else {
            // The server's message is shown when present; "Failed" is used when the body or its
            // message is null.
            Toast.makeText(activity, response.body()?.message ?: "Failed", Toast.LENGTH_LONG).show()
            activity.binding.btnSubmit.text = "SUBMIT"
            activity.binding.btnSubmit.isEnabled = true
        }
    } catch (e: Exception) {
        Toast.makeText(activity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
        activity.binding.btnSubmit.text = "SUBMIT"
        activity.binding.btnSubmit.isEnabled = true
    }
}
