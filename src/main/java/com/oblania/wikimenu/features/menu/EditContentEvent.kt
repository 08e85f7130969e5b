/*
 * Sealed root for edit-content events, so a when over its subclasses can be exhaustive without an
 * else branch.
 */
package com.oblania.wikimenu.features.menu

sealed class EditContentEvent
