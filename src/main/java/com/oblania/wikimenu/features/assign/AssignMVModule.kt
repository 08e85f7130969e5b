/*
 * Dagger module that binds SelectMemberViewModel into a map under its class key, so it can be
 * looked up by class.
 */
package com.oblania.wikimenu.features.assign

import com.oblania.wikimenu.inject.factory.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class AssignMVModule {

    @ViewModelKey(SelectMemberViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindSelectMemberViewModel(viewModel: SelectMemberViewModel): SelectMemberViewModel

}
