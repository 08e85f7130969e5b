package com.oblania.wikimenu.features.links

/**
 * Wraps one selected page string; equality compares only that field.
 */
data class LinkEvent(val selectedPage: String)
