/*
 * Edit-place event bundling an Action with enable, help-details and delete flags.
 */
package com.oblania.wikimenu.features.places

import com.oblania.wikimenu.ui.Action

data class ActionEditPlace(
    val actionEnableAction: Boolean,
    val action: Action,
    val helpDetails: Boolean,
    val actionDelete: Boolean
) : EditPlaceEvent()
