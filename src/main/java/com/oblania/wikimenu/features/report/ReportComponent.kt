/*
 * Activity-scoped Dagger subcomponent that injects ReportActivity using the bindings in
 * ReportModule.
 */
package com.oblania.wikimenu.features.report

import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [ReportModule::class])
interface ReportComponent {
    fun inject(activity: ReportActivity)
}
