/*
 * Sealed base for the events raised while editing a single addition.
 */
package com.oblania.wikimenu.features.additions

sealed class EditAdditionEvent
