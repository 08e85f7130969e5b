/*
 * Lists the results of the Google Play services check, each with a message in value; SUCCESS holds
 * a key-like string rather than a sentence.
 */
package com.oblania.wikimenu.features.signin

enum class GooglePlayStatus(val value: String) {
    SUCCESS("success_start"),
    SERVICE_MISSING ("Google play services is no installed"),
    SERVICE_UPDATING ("Google play services is installing"),
    SERVICE_VERSION_UPDATE_REQUIRED ("Google play services needs be updated, old version"),
    SERVICE_DISABLED ("Google play services disable"),
    SERVICE_INVALID ("Google play service invalid"),
    SERVICE_ERROR_UNKNOWN ("Error is unknown")


}
