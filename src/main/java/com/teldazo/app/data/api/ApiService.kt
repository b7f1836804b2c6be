/*
 * Describes the backend's endpoints as suspend functions that Retrofit turns into HTTP calls, so
 * each one must be called from a coroutine. Every call returns the whole Response, so a caller can
 * check the HTTP status first and then the success flag inside the body. Reads pass user_id and
 * dates as query parameters. Login, set_mpin, update_token and place_bet send a JSON body. Fund
 * requests and saved payment details go as form fields.
 */
package com.teldazo.app.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The backend's REST calls. Every answer carries success, an optional message and its data. */
interface ApiService {
    /**
     * The UserData in the answer carries user_id, the same integer key that the wallet, history
     * and details calls below take.
     */
    @POST("login")
    suspend fun login(@Body request: LoginRequest): Response<ApiResponse<UserData>>

    /**
     * Because data is typed Any, Gson reads whatever the server puts there into plain maps, lists
     * or values rather than into a model class.
     */
    @POST("set_mpin")
    suspend fun setMpin(@Body request: SetMpinRequest): Response<ApiResponse<Any>>

    @POST("update_token")
    suspend fun updateToken(@Body request: UpdateTokenRequest): Response<ApiResponse<Any>>

    @GET("markets")
    suspend fun getMarkets(): Response<ApiResponse<MarketList>>

    @GET("starline_markets")
    suspend fun getStarlineMarkets(): Response<ApiResponse<MarketList>>

    @GET("wallet_balance")
    suspend fun getWalletBalance(@Query("user_id") userId: Int): Response<ApiResponse<WalletData>>

    @GET("app_details")
    suspend fun getAppDetails(): Response<ApiResponse<AppDetails>>

    @GET("payment_methods")
    suspend fun getPaymentMethods(): Response<ApiResponse<PaymentMethods>>

    @FormUrlEncoded
    @POST("add_fund")
    suspend fun addFundForm(
        @Field("user_id") userId: Int,
        @Field("amount") amount: Int,
        @Field("utr") utr: String
    ): Response<ApiResponse<Any>>

    /**
     * The parameter names are the server's field names as they stand. payment_mode and
     * payment_details pass through as plain strings, and no format is checked here.
     */
    @FormUrlEncoded
    @POST("withdraw_fund")
    suspend fun withdrawFund(
        @Field("user_id") user_id: Int,
        @Field("amount") amount: Int,
        @Field("payment_mode") payment_mode: String,
        @Field("payment_details") payment_details: String
    ): Response<ApiResponse<Any>>

    /**
     * This shares its path with saveBankDetails below, and only the HTTP method tells reading from
     * saving.
     */
    @GET("bank_details")
    suspend fun getBankDetails(@Query("user_id") userId: Int): Response<ApiResponse<BankDetails>>

    /**
     * AddBankActivity reads only success and message from this answer.
     */
    @FormUrlEncoded
    @POST("bank_details")
    suspend fun saveBankDetails(
        @Field("user_id") userId: Int,
        @Field("bank_name") bankName: String,
        @Field("account_number") accountNumber: String,
        @Field("ifsc_code") ifscCode: String,
        @Field("account_holder_name") holderName: String
    ): Response<ApiResponse<Any>>

    /**
     * Like the bank pair, upi_details is read with GET and written with POST on one path.
     */
    @GET("upi_details")
    suspend fun getUpiDetails(@Query("user_id") userId: Int): Response<ApiResponse<UpiDetails>>

    @FormUrlEncoded
    @POST("upi_details")
    suspend fun saveUpiDetails(
        @Field("user_id") userId: Int,
        @Field("upi_id") upiId: String,
        @Field("name") name: String
    ): Response<ApiResponse<Any>>

    /** type is "deposit" or "withdraw". */
    @GET("funds_history")
    suspend fun getFundsHistory(
        @Query("user_id") userId: Int,
        @Query("type") type: String
    ): Response<ApiResponse<List<FundsHistoryItem>>>

    /**
     * Unlike getFundsHistory, this takes no type filter, so all entries come back in one list.
     */
    @GET("passbook")
    suspend fun getPassbook(@Query("user_id") userId: Int): Response<ApiResponse<List<FundsHistoryItem>>>

    /**
     * All bids of one submission travel in a single JSON body under one bazar_id, so one call
     * covers a mixed list of bet types and sessions.
     */
    @POST("place_bet")
    suspend fun placeBet(@Body request: PlaceBetRequest): Response<ApiResponse<Any>>

    /** Dates are yyyy-MM-dd; "" for both means the whole history. */
    @GET("bid_history")
    suspend fun getBidHistory(
        @Query("user_id") userId: Int,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String
    ): Response<ApiResponse<List<BidHistoryItem>>>

    /**
     * This takes the same from and to dates as getBidHistory and returns the same BidHistoryItem
     * rows.
     */
    @GET("win_history")
    suspend fun getWinHistory(
        @Query("user_id") userId: Int,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String
    ): Response<ApiResponse<List<BidHistoryItem>>>
}
