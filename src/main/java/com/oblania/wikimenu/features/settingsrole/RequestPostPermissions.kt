/*
 * Status variant that keeps the current content while a post-notify permission request is pending.
 */
package com.oblania.wikimenu.features.settingsrole

data class RequestPostPermissions(
	override val content: RoleSettingsContent?
) : RoleSettingsStatus()
