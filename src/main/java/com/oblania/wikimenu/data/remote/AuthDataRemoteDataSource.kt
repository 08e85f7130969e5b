/*
 * Turns each authentication endpoint of MenuApi into a blocking call that returns domain data.
 * Every method builds a fresh CallService, registers a mapper with onResultMap and then hands
 * request the Retrofit Call built from the service. The call runs on the calling thread, and any
 * failure surfaces as the ErrorDataException thrown by CallService rather than as a return value.
 */
package com.oblania.wikimenu.data.remote

import com.oblania.wikimenu.data.remote.map.toAppUser
import com.oblania.wikimenu.data.remote.map.toProviderCredentials
import com.oblania.wikimenu.data.remote.model.Forgot
import com.oblania.wikimenu.data.remote.model.Login
import com.oblania.wikimenu.data.remote.model.request.ForgotPasswordRequest
import com.oblania.wikimenu.data.remote.model.request.LoginRequest
import com.oblania.wikimenu.data.remote.model.request.RegisterRequest
import com.oblania.wikimenu.data.remote.model.request.ResetPasswordRequest
import com.oblania.wikimenu.domine.user.AuthData
import javax.inject.Inject

class AuthDataRemoteDataSource @Inject constructor(
    private val service: MenuApi,
) {



    /**
     * The same param value is sent to the Google endpoint and also passed to
     * toProviderCredentials, so the credentials are built from both the server response and this
     * value.
     */
    fun google(param: String)
    : AuthData {


        return CallService<Login, AuthData>()
            .onResultMap {
                AuthData(
                    it.user.toAppUser(),
                    it.toProviderCredentials(param)
                )
            }
            .request(service.authWithGoogle(param))

    }


    fun localRegister(request: RegisterRequest)
            : AuthData {


        return CallService<Login, AuthData>()
            .onResultMap {
                AuthData(
                    it.user.toAppUser(),
                    it.toProviderCredentials()
                )
            }
            .request(service.register(request))

    }


    fun localLogin(request: LoginRequest)
            : AuthData {


        return CallService<Login, AuthData>()
            .onResultMap {
                AuthData(
                    it.user.toAppUser(),
                    it.toProviderCredentials()
                )
            }
            .request(service.login(request))

    }

    /**
     * Returns the ok flag of the server reply; an HTTP failure throws instead of returning false.
     */
    fun forgot( email : String)
    : Boolean
    {
        return CallService<Forgot, Boolean>()
            .onResultMap {
                it.ok
            }
            .request(service.forgotPassword(ForgotPasswordRequest(email)))
    }

    /**
     * Like login, a successful reset answers with a Login body, so the caller receives a fresh
     * AuthData rather than just a flag.
     */
    fun reset( code : String ,  newPass : String)
    : AuthData
    {
        return CallService<Login, AuthData>()
            .onResultMap {
                AuthData(
                    it.user.toAppUser(),
                    it.toProviderCredentials()
                )
            }
            .request(service.resetPassword(ResetPasswordRequest(code,newPass)))
    }

}
