/*
 * An EditAdditionEvent that carries a single AdditionsItemEntity as its payload.
 */
package com.oblania.wikimenu.features.additions

import com.oblania.wikimenu.domine.additions.AdditionsItemEntity

data class CreateAdditionItem(val addition: AdditionsItemEntity): EditAdditionEvent() {
}
