/*
 * Maps a PlaceInfo to a LocationAddress and sets the toolbar's publish, delete and overflow items
 * from a FormLocationActions.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.PlaceInfo
import com.oblania.wikimenu.ui.setItemAlert
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar

/**
 * Missing coordinates become 0.0, so a place with no latitude or longitude maps to the point 0, 0.
 */
fun PlaceInfo.toLocationAddress(): LocationAddress {
    return LocationAddress(
        name = name,
        address = address,
        latitude = latitude ?: 0.0,
        longitude = longitude ?: 0.0,
        placeId = placeId,
        details = details,
        country = country,
        phone = phone
    )
}

fun MaterialToolbar.setActions(actions: FormLocationActions) {
    setVisible(true)

    val publish = menu.findItem(R.id.actionPublish)
    val delete = menu.findItem(R.id.actionDelete)
    val overflow = menu.findItem(R.id.overflow)

    // Hidden unless editing; the enabled states below are set either way, so they hold once the
    // items show.
    overflow.setVisible(actions.isEditing)
    publish.isVisible = actions.isEditing
    delete.isVisible = actions.isEditing

    publish.isEnabled = actions.update
    delete.isEnabled = actions.delete

    setItemAlert(R.id.actionPublish, actions.update)
}
