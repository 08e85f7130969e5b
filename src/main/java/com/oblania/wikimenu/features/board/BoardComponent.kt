/*
 * Activity-scoped Dagger subcomponent that injects BoardActivity from BoardMVModule.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [BoardMVModule::class])
interface BoardComponent {
    fun inject(activity: BoardActivity)
}
