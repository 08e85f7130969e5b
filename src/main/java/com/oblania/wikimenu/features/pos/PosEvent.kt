/*
 * An empty sealed class body, declaring no members.
 */
package com.oblania.wikimenu.features.pos

sealed class PosEvent {

}
