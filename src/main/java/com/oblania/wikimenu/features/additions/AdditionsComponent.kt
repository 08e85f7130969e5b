/*
 * Activity-scoped Dagger subcomponent that injects both additions activities from the additions
 * module bindings.
 */
package com.oblania.wikimenu.features.additions

import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [AdditionsModule::class])
interface AdditionsComponent {
    fun inject(activity: AdditionsActivity)
    fun inject(activity: EditAdditionsActivity)
}
