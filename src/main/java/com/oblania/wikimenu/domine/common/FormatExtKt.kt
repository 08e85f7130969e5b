/*
 * Formats a Float to at most one decimal, so 3.0f gives "3".
 */
@file:JvmName("FormatExtKt")

package com.oblania.wikimenu.domine.common

import java.text.DecimalFormat

fun Float.toString1d():String{
    val df= DecimalFormat("#.#")
    return  df.format(this)
}
