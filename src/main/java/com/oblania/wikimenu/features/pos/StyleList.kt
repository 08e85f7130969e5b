/*
 * Enumerates two display styles as constants: LIST and GRID.
 */
package com.oblania.wikimenu.features.pos

enum class StyleList {
  LIST, GRID
}
