/*
 * Lets a content screen be told to enable or disable its start-with-name, title and location
 * inputs.
 */
package com.oblania.wikimenu.features.menu

interface ContentScreenController {
    fun showStartWithName(enable: Boolean)
    fun showInputTitle(enable: Boolean)
    fun showInputLocation(enable: Boolean)
}
