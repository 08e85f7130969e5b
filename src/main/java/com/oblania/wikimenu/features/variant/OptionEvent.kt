/*
 * Enumerates option events; its only value refers to maximum options.
 */
package com.oblania.wikimenu.features.variant

enum class OptionEvent {
    MAX_OPTIONS
}
