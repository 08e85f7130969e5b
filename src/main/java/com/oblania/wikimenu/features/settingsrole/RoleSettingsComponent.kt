/*
 * Dagger subcomponent in activity scope that injects the role settings activity, with bindings
 * supplied by RoleSettingsModule.
 */
package com.oblania.wikimenu.features.settingsrole

import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

@[ActivityScope Subcomponent(modules = [RoleSettingsModule::class])]
interface RoleSettingsComponent {
	fun inject(activity: RoleSettingsActivity)
}
