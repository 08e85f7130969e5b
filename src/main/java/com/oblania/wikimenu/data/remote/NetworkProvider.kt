package com.oblania.wikimenu.data.remote

import com.oblania.wikimenu.data.WmConverterFactory
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the MenuApi service over OkHttp. Every client carries an AuthInterceptor, so the "open"
 * marker is removed from open requests and any other request gets the bearer token.
 */
object NetworkProvider {

    // Same value as the api_base_url setting; used when no host is given.
    val baseUrl: String = "http://localhost:1337"

    /**
     * One limit for connect, read and write. A connection attempt, or a wait for data, longer than
     * 30 seconds fails with a timeout.
     */
    private const val TIMEOUT_SECONDS = 30L

    /**
     * An interceptor without a repository lets only open requests through.
     */
    fun getMenuApi(
        host: String = baseUrl,
        interceptor: AuthInterceptor = AuthInterceptor(),
        gson: Gson = WmConverterFactory.builder().create()
    ): MenuApi {
        // A new OkHttpClient is built on every call, so services made here share no connection
        // pool. The interceptor sees each request before it is sent.
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
        // Retrofit needs a base url ending in "/"; the routes in MenuApi start at the host root.
        return Retrofit.Builder()
            .baseUrl(if (host.endsWith("/")) host else "$host/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(MenuApi::class.java)
    }
}
