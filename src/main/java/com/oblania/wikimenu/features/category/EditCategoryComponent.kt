/*
 * Activity-scoped Dagger subcomponent that injects EditCategoryActivity using EditCategoryModule's
 * bindings.
 */
package com.oblania.wikimenu.features.category

import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

@Subcomponent(modules = [EditCategoryModule::class])
@ActivityScope
interface EditCategoryComponent {
    fun inject(activity: EditCategoryActivity)
}
