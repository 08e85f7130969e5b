/*
 * Dagger subcomponent, scoped per activity, that injects EditLocationActivity and MapsActivity
 * using the bindings from EditLocationModule.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.inject.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [EditLocationModule::class])
interface EditLocationComponent {
    fun inject(activity: EditLocationActivity)
    fun inject(activity:MapsActivity)
}
