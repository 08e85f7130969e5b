/*
 * An EditContentEvent that carries a single progress flag.
 */
package com.oblania.wikimenu.features.menu

data class LoadingEvent(val progress: Boolean) : EditContentEvent()
