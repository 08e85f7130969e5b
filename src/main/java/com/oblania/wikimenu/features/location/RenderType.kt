/*
 * Enumerates three render cases: my location, start focus, selected place.
 */
package com.oblania.wikimenu.features.location

enum class RenderType {
    MY_LOCATION,
    START_FOCUS,
    SELECTED_PLACE,
}
