/*
 * Activity-scoped Dagger subcomponent that injects PurchasesWallActivity using the bindings from
 * PurchasesWallModule.
 */
package com.oblania.wikimenu.features.bills

import com.oblania.wikimenu.inject.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [PurchasesWallModule::class])
interface PurchasesWallComponent {
    fun inject(activity: PurchasesWallActivity)
}
