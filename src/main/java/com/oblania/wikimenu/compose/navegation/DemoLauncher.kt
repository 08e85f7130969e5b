/*
 * Declares one callback that opens a demo from the URL it is given.
 */
package com.oblania.wikimenu.compose.navegation

interface DemoLauncher {
    fun launchDemo(url: String)
}
