/*
 * Sealed base class with no members, so its set of subclasses is closed.
 */
package com.oblania.wikimenu.features.order

sealed class OrderSettingsEvent
