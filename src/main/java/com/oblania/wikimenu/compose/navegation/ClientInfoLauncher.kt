/*
 * Declares one callback that opens client info for a given location id.
 */
package com.oblania.wikimenu.compose.navegation

interface ClientInfoLauncher {
    fun launchClientInfo(locationId: String)
}
