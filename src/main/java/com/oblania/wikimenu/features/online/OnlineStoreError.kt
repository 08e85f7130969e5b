/*
 * An OnlineStoreStatus case that carries an ErrorData value.
 */
package com.oblania.wikimenu.features.online

import com.oblania.wikimenu.domine.error.ErrorData

data class OnlineStoreError(val error: ErrorData) : OnlineStoreStatus()
