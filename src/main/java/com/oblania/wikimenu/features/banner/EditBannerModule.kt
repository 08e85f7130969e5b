package com.oblania.wikimenu.features.banner

import com.oblania.wikimenu.inject.ActivityScope
import com.oblania.wikimenu.inject.factory.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Binds EditBannerViewModel into a Dagger multibinding map, keyed by its class through
 * ViewModelKey and scoped to the activity.
 */
@Module
abstract class EditBannerModule {
  @ActivityScope
  @ViewModelKey(EditBannerViewModel::class)
  @Binds
  @IntoMap
  abstract fun bindEditBannerViewModel(viewModel: EditBannerViewModel): EditBannerViewModel
}
