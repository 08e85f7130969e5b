/*
 * Event carrying the LocationInfo list of stores to choose from.
 */
package com.oblania.wikimenu.features.location.team

import com.oblania.wikimenu.domine.LocationInfo

data class SelectStore(val list: List<LocationInfo>) : InviteWhatsAppEvents()
