package com.teldazo.app.data.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * The backend's address, a setting: the system property api.base.url, else the backend
     * stand-in on this machine. Read when apiService is first used.
     */
    var baseUrl: String = System.getProperty("api.base.url") ?: "http://127.0.0.1:8080/"

    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
