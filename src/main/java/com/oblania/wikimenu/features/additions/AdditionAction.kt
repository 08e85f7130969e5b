/*
 * Carries one addition plus three boolean flags as an EditAdditionEvent subtype.
 */
package com.oblania.wikimenu.features.additions

import com.oblania.wikimenu.domine.additions.AdditionsItemEntity

data class AdditionAction(
    val addition: AdditionsItemEntity,
    val actionEdit: Boolean,
    val actionNew: Boolean,
    val actionOption: Boolean
) : EditAdditionEvent()
