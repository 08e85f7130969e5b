/*
 * Defines an EditContentEvent subtype that carries a single Int request value.
 */
package com.oblania.wikimenu.features.menu

data class RequestReview(val request: Int) : EditContentEvent()
