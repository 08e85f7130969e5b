/*
 * Status variant that pairs a failure with the team role it concerns; its content is null.
 */
package com.oblania.wikimenu.features.settingsrole

import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.team.TeamRole

data class RoleSettingsErrorStatus(
	val role:TeamRole,
	val error: ErrorData
) : RoleSettingsStatus()
