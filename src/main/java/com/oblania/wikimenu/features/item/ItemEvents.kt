/*
 * Closed set of events the item editing view model sends to its screen.
 */
package com.oblania.wikimenu.features.item

sealed class ItemEvents
