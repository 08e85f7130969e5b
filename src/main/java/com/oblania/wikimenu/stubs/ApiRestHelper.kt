/*
 * Signs a user in against the menu REST API and keeps a MenuApi client that sends the resulting
 * token. tryLogin picks the host, tries to register and falls back to logging in. Both paths run
 * their request through service and execute. setCredentials then stores the JWT in shared state
 * that an AuthInterceptor reads, rebuilds apiServices with that interceptor, and can save the user
 * and credentials to the local database. apiServices starts without the interceptor, so a login
 * must happen before any call that needs authorization.
 */
package com.oblania.wikimenu.stubs

import android.util.Log

import com.oblania.wikimenu.data.local.AppDatabase
import com.oblania.wikimenu.data.local.surces.AppUserLocalDataSource
import com.oblania.wikimenu.data.local.surces.CredentialsLocalDataSource
import com.oblania.wikimenu.data.remote.AuthInterceptor
import com.oblania.wikimenu.data.remote.MenuApi
import com.oblania.wikimenu.data.remote.NetworkProvider
import com.oblania.wikimenu.data.remote.model.Location
import com.oblania.wikimenu.data.remote.model.Login
import com.oblania.wikimenu.data.remote.model.UserLogin
import com.oblania.wikimenu.data.remote.model.request.LoginRequest
import com.oblania.wikimenu.data.remote.model.request.RegisterRequest
import com.oblania.wikimenu.domine.Credentials
import com.oblania.wikimenu.domine.UserApp
import com.oblania.wikimenu.repository.AuthCredentialsRepository

import retrofit2.Call

object ApiRestHelper {
    private const val defaultEmail: String = "UserNameTest@test.com"
    private const val defaultPassword: String = "PASSWORD_PLACEHOLDER"
    private const val defaultUserName: String = "UserNameTest"
    /**
     * Only setCredentials sets this, and the interceptor's repository returns its current value
     * when asked; reading it before any login throws.
     */
    private lateinit var authCredentials: Credentials
    private var baseUrl: String? = null
    /**
     * HTTP status of the last call run by execute, overwritten on every call, including failed
     * ones.
     */
    var code: Int = 0
    var apiServices: MenuApi = NetworkProvider.getMenuApi()
        private set

    /**
     * Sets baseUrl first, so setCredentials rebuilds the client against this host rather than
     * NetworkProvider.baseUrl.
     */
    fun tryLogin(settings: AuthSettings, appDatabase: AppDatabase?= null): UserLogin {
        baseUrl = settings.host
        apiServices = NetworkProvider.getMenuApi(settings.host)
        return tryLogin(settings.user, settings.email, settings.password, appDatabase)
    }

    // Registers the account first; if that fails, logs in with the same data.
    @Deprecated(message = "use tryLogin(settings:AuthSettings,appDatabase: AppDatabase?=null)")
    fun tryLogin(userName:String= defaultUserName, email: String= defaultEmail, password: String= defaultPassword
             ,appDatabase: AppDatabase?=null): UserLogin {
        return try {
            authRegister(userName, email, password,appDatabase).user
        } catch (e: Exception) {
            e.printStackTrace()
            // Waits one second, then logs in with the same email and password; a failure there
            // reaches the caller.
            Thread.sleep(1000)
            authLogin(email, password,appDatabase).user
        }
    }

    fun authRegister(userName:String= defaultUserName, email: String= defaultEmail
                     , password: String= defaultPassword, appDatabase: AppDatabase?=null): Login {
        // service returns null on an unsuccessful response or an empty body, so !! throws, which
        // tryLogin catches before falling back to login.
        val loggedUser = service {
            it.register(RegisterRequest(userName, email, password))
        }!!
        setCredentials(loggedUser, Credentials(email, password),appDatabase)
        return loggedUser
    }

    fun authLogin(email: String= defaultEmail, password: String = defaultPassword
                  ,appDatabase: AppDatabase?=null): Login {
        val loginUser = service {
            it.login(LoginRequest(email, password))
        }!!
        setCredentials(loginUser, Credentials(email, password),appDatabase)
        return loginUser
    }

    private fun setCredentials(login: Login, credentials: Credentials, databaseApp: AppDatabase?= null) {
        // The copy keeps the email and password and adds the token from the response.
        authCredentials = credentials.copy(jwt = login.jwt)
        val authInterceptor = AuthInterceptor().apply {
            repository = object : AuthCredentialsRepository {
                override fun getCredentials(): Credentials {
                    return authCredentials
                }
            }
        }
        val usuario= UserApp(credentials.email,login.user.id, login.user.username)
        setAppUser(usuario,authCredentials,databaseApp)
        // Uses NetworkProvider's default host when tryLogin(settings) was never called.
        val baseUrl =ApiRestHelper.baseUrl?: NetworkProvider.baseUrl
        apiServices = NetworkProvider.getMenuApi(baseUrl, authInterceptor)
    }

    private fun setAppUser(user : UserApp, credentials: Credentials,appDatabase: AppDatabase?=null){
        // With no database, the user and credentials stay only in memory.
        if (appDatabase==null){ return}
        val credentialsLocalDataSource = CredentialsLocalDataSource(appDatabase.credentialsDao())
        val userApp= AppUserLocalDataSource(appDatabase.userDao())
        userApp.update(user)
        credentialsLocalDataSource.update(credentials)
    }

    /**
     * Retrofit's execute blocks the calling thread until the response arrives.
     */
    private fun <T> execute(callable: Call<T>): T? {
        val retrofitCall = callable.execute()
        code = retrofitCall.code()
        return if (retrofitCall.isSuccessful && retrofitCall.body() != null) {
            retrofitCall.body()
        } else {
            Log.e("Test",retrofitCall.message())
            null
        }
    }

    /**
     * Builds the call from the current apiServices, so calls made after a login go through the
     * interceptor that setCredentials installed.
     */
    fun <T> service(callable: (MenuApi) -> Call<T>): T? {
        return execute(callable(apiServices))
    }

    /**
     * A null location does nothing, and any exception is swallowed; an unsuccessful response only
     * logs and updates code.
     */
    fun clear(location: Location?){
        try {
            location?.let {
                service { menuApi -> menuApi.deleteLocation(it.id) }
            }
        } catch (_: Exception) {}
    }
}
