/*
 * Defines the error payload carried by every ErrorDataException: an optional cause, a numeric
 * code, a message, an explanation resource id and arbitrary extra data. The companion holds the
 * code constants that callers set in code and compare against.
 */
package com.oblania.wikimenu.domine.error

/**
 * Every field has a default, so ErrorData() is valid: code 0 matches none of the constants below,
 * and message defaults to the text "null" rather than a null reference.
 */
data class ErrorData(
    val throwable: Throwable? = null,
    val code: Int = 0,
    val message: String = "null",
    val explanationResource: Int = 0,
    val data: Any? = null
) {
    /**
     * Constants are not ordered or grouped by value; EntityNull uses ENTITY_NULL and
     * UnauthorizedRequest uses BAD_REQUEST, so changing either value changes what those exceptions
     * report.
     */
    companion object {
        const val AUTH_LOCAL_BAD_CREDENTIALS = 1400
        const val AUTH_LOCAL_EMAIL_IS_ALREADY_TAKEN = 1409
        const val AUTH_LOCAL_FORGOT_EMAIL_NOT_FOND = 1404
        const val AUTH_LOCAL_INCORRECT_CODE = 1405
        const val BAD_REQUEST = 400
        const val BAD_REQUEST_EMAIL_USER_NOT_FOUND = 400004
        const val BAD_REQUEST_ID_USER_NOT_FOUND = 400003
        const val BAD_REQUEST_IS_NOT_FLEET = 400006
        const val BAD_REQUEST_PARAMS = 400001
        const val BAD_REQUEST_USER_EXISTS = 400005
        const val BAD_REQUEST_USER_NOT_ADMIN = 400002
        const val BILLS = 3000
        const val AUTH_GOOGLE_PLAY_SERVICES_FAIL = 2001
        const val AUTH_GOOGLE_REQUEST_FAIL = 2003
        const val AUTH_GOOGLE_RESULTS_FAIL = 2002
        const val FILE_BAD_FORMAT = 10002
        const val FILE_READ = 10001
        const val NETWORK_CONNECTION = 2
        const val NETWORK_EXCEPTION_FAIL = 1
        const val NETWORK_TIMEOUT = 3
        const val NOT_ALLOW = 10502
        const val NOT_FOND = 404
        const val NOT_INTERNET = 4
        const val PLACES_AUTO_COMPLETE = 5001
        const val PLACES_LOCATION = 5002
        const val PLACES_PERMISSION = 5000
        const val RT_ERROR = 4000
        const val SERVER_BODY_NULL = 1300
        const val SERVER_ERROR_500 = 500
        const val SERVER_FORBIDDEN = 403
        const val THE_ACTIVITY_WAS_CANCELED = 2004
        const val UNAUTHORIZED_INVALID_TOKEN_401 = 401
        const val ID_NOT_NUMERIC = 10444
        const val SUBSCRIPTION_LIMITS = 10400
        const val EDITION_LIMITS = 10401
        const val DELIVERY_OUT_RANGE = 10011
        const val NOT_MEMBER = 10012
        const val NOT_APP_USER = 10404
        const val ROLE_FORBIDDEN = 10403
        const val ROLE_NOT_ASSIGNED = 10445
        const val ENTITY_NULL = 10501

    }
}
