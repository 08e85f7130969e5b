/*
 * Flags for which extra menu actions are enabled, all off by default.
 */
package com.oblania.wikimenu.features.menu

data class MoreActions(
    val preview: Boolean = false,
    val publish: Boolean = false,
    val newCategory: Boolean = false,
    val newLocation: Boolean = false,
    val unpublish: Boolean = false,
    val download: Boolean = false,
    val delete: Boolean = false,
) {
    /**
     * ORs in the four matching flags from MainActions; unpublish, download and delete keep their
     * current values.
     */
    fun copyAdd(main: MainActions) = copy(
        preview = main.preview || preview,
        publish = main.publish || publish,
        newCategory = main.newCategory || newCategory,
        newLocation = main.newLocation || newLocation,
    )
}
