/*
 * Status variant that flags whether work is in progress; its content stays null by default.
 */
package com.oblania.wikimenu.features.settingsrole

data class RoleProgress(val progress: Boolean) : RoleSettingsStatus()
