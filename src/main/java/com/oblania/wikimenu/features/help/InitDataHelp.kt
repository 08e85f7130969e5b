/*
 * Groups a help entry's title and message with the view it targets.
 */
package com.oblania.wikimenu.features.help

data class InitDataHelp(val title: String, val message: String, val viewTarget: ViewTarget)
