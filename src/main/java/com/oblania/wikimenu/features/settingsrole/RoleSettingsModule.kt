/*
 * Dagger module that puts the role settings view model into the multibound view-model map, keyed
 * by its class.
 */
package com.oblania.wikimenu.features.settingsrole

import com.oblania.wikimenu.inject.factory.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class RoleSettingsModule {


	/**
	 * The ViewModelKey on this binding is what makes the view model retrievable from the map by
	 * its class.
	 */
	@[Binds IntoMap ViewModelKey(RoleSettingsViewModel::class)]
	abstract fun bindSelfOrderViewModel(viewModel: RoleSettingsViewModel): RoleSettingsViewModel

}
