package com.oblania.wikimenu.features.pay

import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

/**
 * Both pay screens are injected from this one activity-scoped subcomponent.
 */
@ActivityScope
@Subcomponent(modules = [PayModule::class])
interface PayComponent {
    /**
     * Each activity needs its own overload, since injection goes by the declared type.
     */
    fun inject(activity: PaySettingsActivity)
    fun inject(activity: PayInstructionsActivity)
}
