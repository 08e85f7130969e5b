/*
 * Sealed base of every screen state; content defaults to null unless a variant overrides it.
 */
package com.oblania.wikimenu.features.settingsrole

sealed class RoleSettingsStatus(
	open val content: RoleSettingsContent? = null
)
