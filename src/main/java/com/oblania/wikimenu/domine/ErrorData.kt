/*
 * Defines an immutable error record carrying an optional cause, a numeric code, a message, an
 * Android string resource id and any payload, plus Int constants for the codes.
 */
package com.oblania.wikimenu.domine

import androidx.annotation.StringRes

/**
 * Every field has a default, so ErrorData() is valid; code 0 matches none of the constants, and
 * message defaults to the text "null", not a null reference.
 */
data class ErrorData(
    val throwable: Throwable? = null,
    val code: Int = 0,
    val message: String = "null",
    @StringRes
    val explanationResource: Int = 0,
    val data: Any? = null
) {

    /**
     * No two constants share a value, so each code maps to a single case in a when.
     */
    companion object {
        const val NETWORK_EXCEPTION_FAIL: Int = 1
        const val NETWORK_CONNECTION: Int = 2
        const val NETWORK_TIMEOUT: Int = 3
        const val NOT_INTERNET: Int = 4

        const val UNAUTHORIZED_INVALID_TOKEN_401 = 401
        const val SERVER_FORBIDDEN = 403
        const val NOT_FOND = 404
        const val SERVER_ERROR_500 = 500


        //Auth - Local
        const val AUTH_LOCAL_BAD_CREDENTIALS = 1400
        const val AUTH_LOCAL_FORGOT_EMAIL_NOT_FOND = 1404
        const val AUTH_LOCAL_INCORRECT_CODE = 1405
        const val SERVER_BODY_NULL = 1300
        const val AUTH_LOCAL_EMAIL_IS_ALREADY_TAKEN = 1409

        //Auth - Google
        const val AUTH_GOOGLE_PLAY_SERVICES_FAIL = 2001
        const val AUTH_GOOGLE_RESULTS_FAIL = 2002
        const val THE_ACTIVITY_WAS_CANCELED = 2004
        const val AUTH_GOOGLE_REQUEST_FAIL = 2003

        //Bills
        const val BILLS = 3000

        //Routes
        const val RT_ERROR = 4000

        const val PLACES_PERMISSION = 5000
        const val PLACES_AUTO_COMPLETE = 5001
        const val PLACES_LOCATION = 5002

        const val FILE_READ = 10001
        const val FILE_BAD_FORMAT = 10002

        const val EDITION_LIMITS = 10400

        const val NOT_APP_USER = 10404

        const val ENTITY_NULL = 10501
        const val NOT_ALLOW = 10502




    }

}
