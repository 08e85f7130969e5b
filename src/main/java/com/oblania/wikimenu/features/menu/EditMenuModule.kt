/*
 * Dagger module that contributes the preview and menu-edit view models as multibound map entries
 * keyed by their class through ViewModelKey. Each binding is activity-scoped, so one instance is
 * shared within an EditMenuComponent.
 */
package com.oblania.wikimenu.features.menu

import com.oblania.wikimenu.inject.ActivityScope
import com.oblania.wikimenu.inject.factory.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class EditMenuModule {

    @Binds
    @IntoMap
    @ActivityScope
    @ViewModelKey(PreviewViewModel::class)
    abstract fun bindPreviewViewModel(homeViewModel: PreviewViewModel): PreviewViewModel

    @Binds
    @IntoMap
    @ActivityScope
    @ViewModelKey(MenuEditViewModel::class)
    abstract fun bindEditMenuViewModel(homeViewModel: MenuEditViewModel): MenuEditViewModel
}
