/*
 * Status variant that carries the current role settings content, which may be null.
 */
package com.oblania.wikimenu.features.settingsrole

data class ContentStatus(override val content: RoleSettingsContent?) : RoleSettingsStatus(content)
