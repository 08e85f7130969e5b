/*
 * Sealed root of the clean-order events, such as the list and actions events.
 */
package com.oblania.wikimenu.features.board

sealed class CleanOrderEvent
