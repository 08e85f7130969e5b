package com.oblania.wikimenu.data.remote

import com.oblania.wikimenu.domine.error.UnauthorizedRequest
import com.oblania.wikimenu.repository.AuthCredentialsRepository
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * repository must be set before the first request that is not marked open, or intercept throws.
 */
class AuthInterceptor : Interceptor {


    var repository: AuthCredentialsRepository? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // A request carrying Authorization "open" skips authentication; any other request gets a
        // bearer token added.
        if(request.header("Authorization") != "open") {
            if (repository == null) {
                throw RuntimeException("Before to use it intercept, you you need set the repository")
            }
            // No stored credentials means the request is never sent and UnauthorizedRequest is
            // thrown.
            val accessToken = repository!!.credentials?.auth ?: throw UnauthorizedRequest()

            val token = decryptToken(accessToken)
            request = request
                .newBuilder()
                .addHeader("Authorization", "Bearer $token")
                .build()
        } else {
            // The "open" marker is removed so it never reaches the server.
            request = chain
                .request()
                .newBuilder()
                .removeHeader("Authorization")
                .build()
        }
        return chain.proceed(request)
    }

    /**
     * Currently returns the token unchanged.
     */
    private fun decryptToken(accessToken: String): String {
        return  accessToken
    }
}
