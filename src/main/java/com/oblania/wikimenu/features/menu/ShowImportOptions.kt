/*
 * Defines an EditContentEvent subtype whose progress flag defaults to true when it is omitted.
 */
package com.oblania.wikimenu.features.menu

data class ShowImportOptions(val progress: Boolean = true) : EditContentEvent()
