/*
 * Declares one callback that opens links for a given location id.
 */
package com.oblania.wikimenu.compose.navegation

interface LinksLauncher {
    fun launchLinks(locationId: String)
}
