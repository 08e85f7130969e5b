/*
 * Provides the network objects: Endpoints built from a string resource, a shared AuthInterceptor,
 * and MenuApi built from the endpoint host, that interceptor and Gson.
 */
package com.oblania.wikimenu.inject

import android.app.Application

import com.oblania.wikimenu.R
import com.oblania.wikimenu.data.remote.AuthInterceptor
import com.oblania.wikimenu.data.remote.MenuApi
import com.oblania.wikimenu.data.remote.NetworkProvider
import com.oblania.wikimenu.domine.Endpoints
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class NetworkModule {
    @Provides
    @Singleton
    fun providerInterceptor(): AuthInterceptor {
        return AuthInterceptor()
    }

    @Provides
    @Singleton
    fun provideMenuApi(
        endpoints: Endpoints,
        authInterceptor: AuthInterceptor,
        gson: Gson
    ): MenuApi {
        // Only endpoints.host reaches the API builder.
        return NetworkProvider.getMenuApi(endpoints.host, authInterceptor, gson)
    }

    @Provides
    @Singleton
    fun providerEndpoint(
        application: Application
    ): Endpoints{
        val host = application.applicationContext.getString(R.string.api_base_url)
        // A host containing ":1337" adds "&debug=true" to the whatsapp link only.
        val debug = if (host.contains(":1337")) "&debug=true" else ""
        return Endpoints(
            host = host,
            qr = "$host/qr",
            store = "$host/store",
            local = "$host/local",
            whatsapp = "$host/store/_location?phone=_phone$debug"
        )
    }
}
