/*
 * An event carrying the addition that a clone operation just inserted.
 */
package com.oblania.wikimenu.features.additions

import com.oblania.wikimenu.domine.additions.AdditionsItemEntity

data class ClonedAddition(val item: AdditionsItemEntity): AdditionsEvent() {
}
