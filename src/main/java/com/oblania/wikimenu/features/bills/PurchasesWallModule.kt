/*
 * Places PurchasesWallViewModel into Dagger's multibound map under its own class as the
 * ViewModelKey, so any code reading that map by class can obtain it.
 */
package com.oblania.wikimenu.features.bills

import com.oblania.wikimenu.inject.ActivityScope
import com.oblania.wikimenu.inject.factory.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class PurchasesWallModule {
    @ActivityScope
    @ViewModelKey(PurchasesWallViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindPurchasesWallViewModel(viewModel: PurchasesWallViewModel): PurchasesWallViewModel
}
