/*
 * Shared default settings for the help overlay; the var values can be reassigned at runtime.
 */
package com.oblania.wikimenu.features.help

object Constants {
    const val TAG_SHOWCASE = "showcase"

    var DEFAULT_DELAY_MILLIS: Long = 0
    var DEFAULT_MASK_COLOR: Int = 0x33000000
    var DEFAULT_FADE_DURATION: Long = 700
    var DEFAULT_PAINT_COLOR: Int = 0x7FFFFFFF

}
