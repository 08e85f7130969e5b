/*
 * Defines an EditContentEvent subtype that carries a single Boolean request value.
 */
package com.oblania.wikimenu.features.menu

data class RequestAuth(val request: Boolean) : EditContentEvent()
