/*
 * Activity-scoped Dagger subcomponent, built from SelfOrderModule, that injects
 * SelfOrderActivity's fields.
 */
package com.oblania.wikimenu.features.selforder

import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(
    modules = [
        SelfOrderModule::class
    ]
)
interface SelfOrderComponent {
    fun inject(selfOrderActivity: SelfOrderActivity)
}
