/*
 * SelfOrderStatus case that carries the ErrorData for a failure.
 */
package com.oblania.wikimenu.features.selforder

import com.oblania.wikimenu.domine.error.ErrorData

data class SelfOrderError(val error: ErrorData) : SelfOrderStatus()
