/*
 * Sealed base type that PosItem extends and PosHolder is typed to.
 */
package com.oblania.wikimenu.features.pos

sealed class PosElement
