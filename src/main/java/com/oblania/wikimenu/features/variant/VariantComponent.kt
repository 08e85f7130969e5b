/*
 * Activity-scoped Dagger subcomponent, built with VariantModule, that injects VariantActivity's
 * fields.
 */
package com.oblania.wikimenu.features.variant

import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [VariantModule::class])
interface VariantComponent {
    fun inject(variantActivity: VariantActivity)
}
