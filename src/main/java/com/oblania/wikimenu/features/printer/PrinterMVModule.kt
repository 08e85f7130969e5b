/*
 * Dagger module that puts PrinterSettingsViewModel into the injected view model map, keyed by its
 * class.
 */
package com.oblania.wikimenu.features.printer

import com.oblania.wikimenu.inject.factory.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class PrinterMVModule {

    @Binds
    @IntoMap
    @ViewModelKey(PrinterSettingsViewModel::class)
    abstract fun bindSelectMemberViewModel(viewModel: PrinterSettingsViewModel): PrinterSettingsViewModel
}
