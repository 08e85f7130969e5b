/*
 * Error event that carries the addition reported as busy.
 */
package com.oblania.wikimenu.features.additions

import com.oblania.wikimenu.domine.additions.AdditionsItemEntity

data class ErrorBusyAddition(val item: AdditionsItemEntity) : AdditionsEvent()
