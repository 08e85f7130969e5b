/*
 * Dagger subcomponent in activity scope, built from UserSettingsModule, that injects dependencies
 * into UserSettingsActivity.
 */
package com.oblania.wikimenu.features.role

import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(
    modules = [
        UserSettingsModule::class
    ]
)
interface UserSettingsComponent {

    fun inject(activity: UserSettingsActivity)
}
