/*
 * Event carrying the addition the user picked.
 */
package com.oblania.wikimenu.features.additions

import com.oblania.wikimenu.domine.additions.AdditionsItemEntity

data class PickAddition(val addition: AdditionsItemEntity) : AdditionsEvent()
