/*
 * Sealed, so a when over NavigationEvent can cover every subtype without else.
 */
package com.oblania.wikimenu.features.home

sealed class NavigationEvent
