/*
 * Activity-scoped Dagger subcomponent that installs EditMenuModule and injects both the edit and
 * preview activities.
 */
package com.oblania.wikimenu.features.menu

import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [EditMenuModule::class])
interface EditMenuComponent {

    fun inject(activity: EditMenuActivity)
    fun inject(activity: PreviewActivity)
}
