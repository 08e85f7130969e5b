/*
 * Dagger module that binds UserSettingsViewModel into the view-model map under its own class key,
 * so a map-based view-model factory can supply it.
 */
package com.oblania.wikimenu.features.role

import com.oblania.wikimenu.inject.factory.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class UserSettingsModule {

    @Binds
    @IntoMap
    @ViewModelKey(UserSettingsViewModel::class)
    abstract fun bindCourierHomeViewModel(
        viewModel: UserSettingsViewModel
    ): UserSettingsViewModel

}
