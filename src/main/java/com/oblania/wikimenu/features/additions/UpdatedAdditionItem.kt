/*
 * Event carrying an addition after it was changed.
 */
package com.oblania.wikimenu.features.additions

import com.oblania.wikimenu.domine.additions.AdditionsItemEntity

data class UpdatedAdditionItem(val addition: AdditionsItemEntity) : EditAdditionEvent()
