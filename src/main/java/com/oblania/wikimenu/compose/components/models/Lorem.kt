/*
 * Holds two compile-time Latin placeholder strings, a shorter and a longer one, for filling text
 * where sample content is needed.
 */
package com.oblania.wikimenu.compose.components.models

object Lorem {
    const val STRING_100 =
        "Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Eo Aenean"
    const val STRING_150 =
        "Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Aenean massa. Cum sociis natoque penatibus et magnis dis."
}
