package com.oblania.wikimenu.domine

/**
 * Where a banner's text sits; value is the lowercase string stored with the banner.
 */
enum class Align(val value: String) {
    /**
     * These stored strings must not change, or saved banners no longer match a value.
     */
    CENTER("center"), TOP_START("top_start"), TOP_END("top_end"),
    BOTTOM_START("bottom_start"), BOTTOM_END("bottom_end")
}
