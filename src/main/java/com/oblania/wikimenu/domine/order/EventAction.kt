/*
 * Sealed base type that DoingOrder, DoneOrder, EditOrder and the other order actions extend.
 */
package com.oblania.wikimenu.domine.order

sealed class EventAction
