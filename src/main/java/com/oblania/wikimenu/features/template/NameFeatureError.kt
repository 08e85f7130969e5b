/*
 * A NameFeatureStatus case that carries an ErrorData value.
 */
package com.oblania.wikimenu.features.template

import com.oblania.wikimenu.domine.error.ErrorData

data class NameFeatureError(
    val error: ErrorData
) : NameFeatureStatus()
