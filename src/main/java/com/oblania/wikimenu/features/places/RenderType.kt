/*
 * Names three render modes for the places feature.
 */
package com.oblania.wikimenu.features.places

/**
 * Render types
 */
enum class RenderType{
    EDIT_PLACE,
    START_FOCUS,
    SELECTED_PLACE,
}
