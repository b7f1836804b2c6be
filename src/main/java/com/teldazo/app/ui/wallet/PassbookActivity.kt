package com.teldazo.app.ui.wallet

import com.teldazo.app.data.api.RetrofitClient
import com.teldazo.app.ui.funds.FundsHistoryActivity

/** Every change to the wallet's balance, in the funds-history rows. */
class PassbookActivity : FundsHistoryActivity() {
    override val screenTitle = "Passbook"

    override suspend fun fetch(userId: Int) = RetrofitClient.apiService.getPassbook(userId)
}
