/*
 * Item event with the edit mode and which actions and hints are enabled.
 */
package com.oblania.wikimenu.features.item

data class ActionsItemEvents(
    val isEditing: Boolean,
    val actionNew :Boolean,
    val actionsAdditions: Boolean,
    val showHelpAddition: Boolean
) : ItemEvents()
