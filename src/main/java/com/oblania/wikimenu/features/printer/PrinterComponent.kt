/*
 * Dagger subcomponent that injects PrinterSettingsActivity using PrinterMVModule, scoped to the
 * activity.
 */
package com.oblania.wikimenu.features.printer

import com.oblania.wikimenu.inject.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [PrinterMVModule::class])
interface PrinterComponent {
    fun inject(activity: PrinterSettingsActivity)
}
