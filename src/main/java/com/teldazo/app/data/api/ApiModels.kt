package com.teldazo.app.data.api

import com.teldazo.app.data.model.Market

/** The envelope of every backend answer. */
data class ApiResponse<T>(val success: Boolean, val message: String?, val data: T?)

data class LoginRequest(val mobile: String, val mpin: String, val fcm_token: String)

/** name and referral_code are sent only when registering. */
data class SetMpinRequest(
    val mobile: String,
    val mpin: String,
    val name: String?,
    val is_registration: Boolean,
    val referral_code: String?
)

data class UpdateTokenRequest(val user_id: Int?, val fcm_token: String)

data class UserData(val user_id: Int, val name: String?, val mobile: String?, val bet_status: String?)

data class MarketList(val markets: List<Market>)

data class WalletData(val balance: Double)

data class AppDetails(val banner_image: String?, val whatsapp_number: String?, val phone_number: String?)

data class PaymentMethods(val payment_upi_id: String?, val payment_qr_code_image: String?)

data class BankDetails(
    val bank_name: String?,
    val account_number: String?,
    val ifsc_code: String?,
    val account_holder_name: String?
)

data class UpiDetails(val upi_id: String?, val name: String?)

/** A fund request (type deposit or withdraw), or a passbook entry (type tells what it was). */
data class FundsHistoryItem(val amount: Int, val date: String?, val status: String?, val type: String?)

/** One bid. session is "Open" or "Close", or "" for the types that have none. */
data class Bet(val bet_number: String, val amount: Int, val session: String, val bet_type: String)

data class PlaceBetRequest(val user_id: Int, val bazar_id: Int, val bets: List<Bet>)

data class BidHistoryItem(
    val bazar_name: String?,
    val bet_type: String?,
    val bet_number: String?,
    val amount: Int,
    val session: String?,
    val date: String?,
    val status: String?
)
