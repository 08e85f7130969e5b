/*
 * Reads a whole asset as a UTF-8 string and closes the reader afterwards.
 */
package com.oblania.wikimenu.data.local

import android.content.res.AssetManager

fun AssetManager.readAssetsFile(fileName : String): String = open(fileName).bufferedReader().use{it.readText()}
