/*
 * Handles sign-in, registration, password reset, logout and session refresh by combining the
 * remote auth and user services with local stores for credentials, the app user and preferences.
 * Each sign-in path calls remote auth and stores the returned user and credentials, with the raw
 * password or Google access token put in. It then calls updateConfig, which sends language, view
 * and the Firebase messaging token to the server and fetches the user again. Remote ErrorService
 * failures whose message contains a known server error key are rewritten into app error codes with
 * readable messages; the rest are rethrown unchanged. Stored credentials act as the session flag:
 * localAppUser and fetchAppUser return null without them, and refreshToken signs in again from
 * them.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.data.local.LocalDataSource
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource
import com.oblania.wikimenu.data.local.surces.AppUserLocalDataSource
import com.oblania.wikimenu.data.local.surces.CredentialsLocalDataSource
import com.oblania.wikimenu.data.local.surces.NotifyPreferencesDataSource
import com.oblania.wikimenu.data.remote.AuthDataRemoteDataSource
import com.oblania.wikimenu.data.remote.UserRemoteDataSource
import com.oblania.wikimenu.data.remote.model.request.LoginRequest
import com.oblania.wikimenu.data.remote.model.request.RegisterRequest
import com.oblania.wikimenu.domine.error.EntityNull
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorDataException
import com.oblania.wikimenu.domine.error.ErrorService
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.domine.user.Credentials
import com.oblania.wikimenu.domine.user.UserApp
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthDataRepository(
    private val localCredentials: CredentialsLocalDataSource,
    private val localAppUser: AppUserLocalDataSource,
    private val remoteUser: UserRemoteDataSource,
    private val remoteAuth: AuthDataRemoteDataSource,
    private val localDataSource: LocalDataSource,
    private val appPreferencesDataSource: AppPreferencesDataSource,
    private val notifyPreferences: NotifyPreferencesDataSource
) : AuthCredentialsRepository {

    /**
     * Unlike the other readers, this does not switch to Dispatchers.IO, so it runs on the caller's
     * thread; it gives null when nothing is stored.
     */
    override fun getCredentials(): Credentials? {
        return localCredentials.find()
    }

    suspend fun getProvider(): String? = withContext(Dispatchers.IO) {
        val credentials = localCredentials.find()
        credentials?.provider
    }

    /**
     * A user record left in local storage is ignored unless credentials also exist, so this gives
     * null after the credentials are deleted.
     */
    suspend fun localAppUser(): UserApp? = withContext(Dispatchers.IO) {
        if (!hasCredentials()) return@withContext null
        localAppUser.find()
    }

    /**
     * The result is the user that updateConfig reads back. Because updateConfig runs inside the
     * try, an ErrorService it raises, such as a failed messaging token fetch, also goes through
     * parseRegisterProblems.
     */
    suspend fun signInGoogle(accessToken: String, view: AppView = AppView.ADMIN): UserApp =
        withContext(Dispatchers.IO) {
            try {
                val result = remoteAuth.google(accessToken)
                localAppUser.update(result.user)
                // The caller's access token replaces the one in the server credentials, so
                // refreshToken can replay it later.
                val credentials = result.credentials.copy(
                    accessToken = accessToken
                )
                localCredentials.update(credentials)
                updateConfig(view)
            } catch (ex: ErrorService) {
                throw parseRegisterProblems(ex)
            }
        }

    suspend fun localRegister(registerRequest: RegisterRequest, view: AppView): UserApp =
        withContext(Dispatchers.IO) {
            try {
                val result = remoteAuth.localRegister(registerRequest)
                localAppUser.update(result.user)
                // The plain password is kept in the stored credentials so refreshToken can log in
                // again with it.
                val credentials = result.credentials.copy(
                    password = registerRequest.password
                )
                localCredentials.update(credentials)
                updateConfig(view)
            } catch (ex: ErrorService) {
                throw parseRegisterProblems(ex)
            }
        }

    suspend fun localLogin(loginRequest: LoginRequest, view: AppView): UserApp =
        withContext(Dispatchers.IO) {
            try {
                val result = remoteAuth.localLogin(loginRequest)
                localAppUser.update(result.user)
                val credentials = result.credentials.copy(
                    password = loginRequest.password
                )
                localCredentials.update(credentials)
                updateConfig(view)
            } catch (ex: ErrorService) {
                // Only a message containing the invalid-credentials key is remapped, to
                // AUTH_LOCAL_BAD_CREDENTIALS. Any other ErrorService, including one from
                // updateConfig, is rethrown as is and is not passed to parseRegisterProblems.
                if (ex.error.message.checkIsCredential()) {
                    throw ErrorService(
                        error = ex.error.copy(
                            code = ErrorData.AUTH_LOCAL_BAD_CREDENTIALS,
                            message = "Identifier or password invalid."
                        )
                    )
                } else throw ex
            }
        }

    /**
     * Used by both signInGoogle and localRegister; it returns either a copy carrying
     * AUTH_LOCAL_EMAIL_IS_ALREADY_TAKEN or the original exception untouched.
     */
    private fun parseRegisterProblems(ex: ErrorService): ErrorService {
        return if (ex.error.message.checkIsAlreadyTake()) {
            ErrorService(
                error = ex.error.copy(
                    code = ErrorData.AUTH_LOCAL_EMAIL_IS_ALREADY_TAKEN,
                    message = "Email is already taken."
                )
            )
        } else {
            ex
        }
    }

    suspend fun reset(code: String, newPass: String): UserApp = withContext(Dispatchers.IO) {
        // Only the remote call is wrapped, so failures while saving locally are not remapped.
        // Unlike the sign-in paths, reset does not call updateConfig and returns the server's user
        // directly.
        val result = try {
            remoteAuth.reset(code, newPass)
        } catch (ex: ErrorService) {
            if (ex.error.message.checkBadCode())
                throw ErrorService(
                    error = ex.error.copy(
                        code = ErrorData.AUTH_LOCAL_INCORRECT_CODE,
                        message = "Incorrect code provided."
                    )
                )
            else
                throw ex
        }
        localAppUser.update(result.user)
        // The new password replaces the stored one, so a later refreshToken logs in with it.
        localCredentials.update(result.credentials.copy(password = newPass))
        result.user
    }

    suspend fun forgot(email: String): Boolean = withContext(Dispatchers.IO) {
        try {
            remoteAuth.forgot(email)
        } catch (ex: ErrorService) {
            if (ex.error.message.checkUserDoesNoExist())
                throw ErrorService(
                    error = ex.error.copy(
                        code = ErrorData.AUTH_LOCAL_FORGOT_EMAIL_NOT_FOND,
                        message = "This email does not exist."
                    )
                )
            else
                throw ex
        }
    }

    /**
     * Credentials are deleted here, so after logout hasCredentials is false and localAppUser and
     * fetchAppUser return null.
     */
    suspend fun logout() {
        withContext(Dispatchers.IO) {
            appPreferencesDataSource.setStartAsAdmin(false)
            localAppUser.delete()
            localCredentials.delete()
            localDataSource.deleteAllTables()
            appPreferencesDataSource.delete()
            notifyPreferences.delete()
        }
    }

    private fun hasCredentials(): Boolean {
        return localCredentials.find() != null
    }

    /**
     * This is a substring match, so a message such as "error: Auth.form.error.email.taken"
     * matches. The three checks below work the same way with their own keys.
     */
    private fun String.checkIsAlreadyTake(): Boolean {
        return this.contains("Auth.form.error.email.taken")
    }

    private fun String.checkIsCredential(): Boolean {
        return this.contains("Auth.form.error.invalid")
    }

    private fun String.checkUserDoesNoExist(): Boolean {
        return this.contains("Auth.form.error.user.not-exist")
    }

    private fun String.checkBadCode(): Boolean {
        return this.contains("Auth.form.error.code.provide")
    }

    /**
     * The three callers (signInGoogle, localRegister, localLogin) each store credentials before
     * calling this, which lets localAppUser() return the saved user. If credentials were missing,
     * the !! would throw a NullPointerException.
     */
    private suspend fun updateConfig(views: AppView): UserApp = withContext(Dispatchers.IO) {
        val token = getToken()
        val language = localAppUser.getLanguage()
        remoteUser.updateConfig(
            language = language, view = views, messageToken = token
        )
        val fetchUser = remoteUser.fetchUser()
        localAppUser.update(fetchUser)
        localAppUser()!!
    }

    /**
     * Does nothing when there is no session. Only language and the token are sent, with no view.
     */
    suspend fun updateToken(token: String) {
        withContext(Dispatchers.IO) {
            localAppUser() ?: return@withContext
            val language = localAppUser.getLanguage()
            remoteUser.updateConfig(
                language = language,
                messageToken = token
            )
        }
    }

    /**
     * Tasks.await blocks this IO thread until Firebase gives the token. Any failure is printed and
     * wrapped in an ErrorService, which the sign-in methods then handle through their own catch
     * blocks.
     */
    private suspend fun getToken(): String = withContext(Dispatchers.IO) {
        try {
            val task = FirebaseMessaging.getInstance().token
            Tasks.await(task)
            task.getResult(Exception::class.java)
        } catch (exception: Exception) {
            exception.printStackTrace()
            throw ErrorService(ErrorData(exception))
        }
    }

    // Signs in again with the stored credentials to obtain a fresh session.
    suspend fun refreshToken() {
        withContext(Dispatchers.IO) {
            val credential = localCredentials.find()
                ?: throw EntityNull("No credentials")
            val appUser = localAppUser() ?: throw EntityNull("No AppUser")
            val views = appUser.view
            // A local provider needs a non-empty stored password; google reuses the stored access
            // token. Any other provider, or local with an empty password, throws
            // ErrorDataException. The stored user's view is passed on so the server configuration
            // keeps it.
            if (credential.provider == "local" && credential.password.isNotEmpty()) {
                localLogin(LoginRequest(credential.email, credential.password), views)
            } else if (credential.provider == "google")
                signInGoogle(credential.accessToken, views)
            else
                throw ErrorDataException(
                    ErrorData(message = "it can not do the refresh token")
                )
        }
    }

    /**
     * Unlike localAppUser, this asks the server for the user and overwrites the local copy; with
     * no stored credentials it returns null without any remote call.
     */
    suspend fun fetchAppUser(): UserApp? = withContext(Dispatchers.IO) {
        if (!hasCredentials()) return@withContext null
        val appUser = remoteUser.fetchUser()
        localAppUser.update(appUser)
        appUser
    }
}
