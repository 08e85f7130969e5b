/*
 * Wraps a LocationEntity as a case of the InviteWhatsAppEvents hierarchy.
 */
package com.oblania.wikimenu.features.location.team

import com.oblania.wikimenu.domine.LocationEntity

class FormOkEvent(val location: LocationEntity) : InviteWhatsAppEvents()
