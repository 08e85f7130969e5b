/*
 * Holds two self-order notification flags that the status variants carry as content.
 */
package com.oblania.wikimenu.features.settingsrole

data class RoleSettingsContent(
	val actionSelfOrderNotify: Boolean,
	val hasSelfOrderNotify: Boolean
)
