/*
 * Result that carries a URL for testing the take-order setup.
 */
package com.oblania.wikimenu.features.location

data class TestIt(val url: String) : TakeOrderSettingsResults()
