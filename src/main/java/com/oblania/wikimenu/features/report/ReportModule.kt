/*
 * Dagger module that binds ReportViewModel into a multibound view-model map under its own
 * ViewModelKey, so the view model can be looked up there by class.
 */
package com.oblania.wikimenu.features.report

import com.oblania.wikimenu.inject.factory.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ReportModule {

    @Binds
    @IntoMap
    @ViewModelKey(ReportViewModel::class)
    abstract fun bindReportViewModel(viewModel: ReportViewModel): ReportViewModel
}
