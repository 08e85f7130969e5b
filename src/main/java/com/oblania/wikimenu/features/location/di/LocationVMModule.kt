/*
 * Registers each location and team view model in a Dagger multibound map, keyed by the class named
 * in ViewModelKey. Each @Binds method takes and returns the same concrete type, so Dagger builds
 * the instance itself through its injectable constructor. The map's value type is each method's
 * declared return type.
 */
package com.oblania.wikimenu.features.location.di

import com.oblania.wikimenu.features.location.DeliveryFeesViewModel
import com.oblania.wikimenu.features.location.LocationViewModel
import com.oblania.wikimenu.features.location.SettingsLocationViewModel
import com.oblania.wikimenu.features.location.team.InviteMemberViewModel
import com.oblania.wikimenu.features.location.team.InviteWhatsAppViewModel
import com.oblania.wikimenu.features.location.team.TeamMembersViewModel
import com.oblania.wikimenu.inject.factory.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class LocationVMModule {

    @Binds
    @IntoMap
    @ViewModelKey(LocationViewModel::class)
    abstract fun bindLocationViewModel(viewModel: LocationViewModel): LocationViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsLocationViewModel::class)
    abstract fun bindSettingsLocationViewModel(viewModel: SettingsLocationViewModel): SettingsLocationViewModel

    /**
     * Dagger ignores annotation order, so these methods bind the same way as the ones above.
     */
    @IntoMap
    @Binds
    @ViewModelKey(InviteMemberViewModel::class)
    abstract fun bindInviteMemberViewModel(viewModel: InviteMemberViewModel) : InviteMemberViewModel

    @IntoMap
    @ViewModelKey(InviteWhatsAppViewModel::class)
    @Binds
    abstract fun bindInviteWhatAppViewModel(viewModel: InviteWhatsAppViewModel): InviteWhatsAppViewModel

    @IntoMap
    @ViewModelKey(DeliveryFeesViewModel::class)
    @Binds
    abstract fun bindDeliveryFeesViewModel(viewModel: DeliveryFeesViewModel): DeliveryFeesViewModel

    /**
     * The map entry comes from the ViewModelKey class and not from the method name, so the name
     * can differ from the view model it binds.
     */
    @IntoMap
    @ViewModelKey(TeamMembersViewModel::class)
    @Binds
    abstract fun bindTeamsSettingsViewModel(viewModel: TeamMembersViewModel): TeamMembersViewModel

}
