/*
 * Sealed base type for board events, such as BoardFetchEvent.
 */
package com.oblania.wikimenu.features.board

sealed class BoardEvent
