/*
 * Wraps a Google Play services connection code and an optional dialog. The constructor turns the
 * code into a GooglePlayStatus once, so status never changes afterwards. The default code of 0
 * equals ConnectionResult.SUCCESS.
 */
package com.oblania.wikimenu.features.signin

import android.app.Dialog
import com.google.android.gms.common.ConnectionResult

class GooglePlayCheck(connectionStatus: Int = 0, val dialog: Dialog? = null) {
    val status: GooglePlayStatus

    init {
        status = resultsToStatus(connectionStatus)
    }

    /**
     * Only six ConnectionResult codes have their own status, such as SERVICE_DISABLED giving
     * SERVICE_DISABLED; any other code becomes SERVICE_ERROR_UNKNOWN.
     */
    private fun resultsToStatus(connectionStatus: Int): GooglePlayStatus {
        return when(connectionStatus){
            ConnectionResult.SERVICE_MISSING -> GooglePlayStatus.SERVICE_MISSING
            ConnectionResult.SERVICE_INVALID -> GooglePlayStatus.SERVICE_INVALID
            ConnectionResult.SERVICE_DISABLED -> GooglePlayStatus.SERVICE_DISABLED
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ->GooglePlayStatus.SERVICE_VERSION_UPDATE_REQUIRED
            ConnectionResult.SERVICE_UPDATING ->  GooglePlayStatus.SERVICE_UPDATING
            ConnectionResult.SUCCESS -> GooglePlayStatus.SUCCESS
            else -> GooglePlayStatus.SERVICE_ERROR_UNKNOWN
        }
    }
}
