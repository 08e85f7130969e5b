/*
 * Bundles a location entity with its online order, team and self-order settings and a muteHelp
 * flag.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.ui.TeamSettings

data class LocationSettings (
    val location: LocationEntity,
    val whatsAppSettings: OnlineOrderOptions,
    val teamSettings: TeamSettings,
    val selfOrderSettings: SelfOrderSettings,
    val muteHelp: Boolean,
)
