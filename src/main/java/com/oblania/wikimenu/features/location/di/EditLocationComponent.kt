/*
 * A Dagger subcomponent under ActivityScope that injects six location and team activities. It
 * draws on EditLocationModule and on the view model bindings from LocationVMModule, so those
 * activities can receive their view models through this component.
 */
package com.oblania.wikimenu.features.location.di

import com.oblania.wikimenu.features.location.DeliveryFeesSettingsActivity
import com.oblania.wikimenu.features.location.LocationActivity
import com.oblania.wikimenu.features.location.SettingsLocationActivity
import com.oblania.wikimenu.features.location.team.InviteMemberActivity
import com.oblania.wikimenu.features.location.team.InviteWhatsappWebActivity
import com.oblania.wikimenu.features.location.team.TeamMembersActivity
import com.oblania.wikimenu.inject.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [EditLocationModule::class,LocationVMModule::class])
interface EditLocationComponent {

    /**
     * Dagger chooses the overload by the argument's static type, so each new activity that needs
     * injection must have its own method here.
     */
    fun inject(activity:LocationActivity)
    fun inject(activity: DeliveryFeesSettingsActivity)
    fun inject(activity: SettingsLocationActivity)
    fun inject(activity: InviteMemberActivity)
    fun inject(activity: InviteWhatsappWebActivity)
    fun inject(activity: TeamMembersActivity)
}
