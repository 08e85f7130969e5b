/*
 * Event whose flag is true when the edited rates fail isMaxRadiusOk.
 */
package com.oblania.wikimenu.features.location

data class FormError(val error: Boolean) : FeesEventsSettings()
