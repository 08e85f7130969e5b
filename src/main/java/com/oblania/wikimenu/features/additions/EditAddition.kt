/*
 * Event that carries the addition chosen for editing.
 */
package com.oblania.wikimenu.features.additions

import com.oblania.wikimenu.domine.additions.AdditionsItemEntity

data class EditAddition(val addition: AdditionsItemEntity) : AdditionsEvent()
