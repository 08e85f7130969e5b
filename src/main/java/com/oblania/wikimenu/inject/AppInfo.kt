/*
 * Carries debug flags and a flavor name, plus the basic flavor constant.
 */
package com.oblania.wikimenu.inject

data class AppInfo(
    val debug : Boolean,
    val flavor : String,
    val packageDebug : Boolean,
){
    companion object {
        const val FLAVOR_BASIC = "basic"
    }
}
