/*
 * Activity-scoped Dagger subcomponent that injects OnlineStoreActivity using bindings from
 * OnlineStoreModule.
 */
package com.oblania.wikimenu.features.online

import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [OnlineStoreModule::class])
interface OnlineStoreComponent {
    fun inject(activity: OnlineStoreActivity)
}
