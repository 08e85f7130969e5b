/*
 * Activity-scoped Dagger subcomponent that builds from NameFeatureModule and injects into
 * NameFeatureActivity.
 */
package com.oblania.wikimenu.features.template

import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [NameFeatureModule::class])
interface NameFeatureComponent {
    fun inject(activity: NameFeatureActivity)
}
