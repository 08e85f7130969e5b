/*
 * Activity-scoped Dagger subcomponent that injects EditItemActivity from the bindings in
 * EditItemModule.
 */
package com.oblania.wikimenu.features.item

import com.oblania.wikimenu.inject.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [EditItemModule::class])
interface EditItemComponent {

    fun inject(activity: EditItemActivity)
}
