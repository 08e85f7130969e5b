package com.oblania.wikimenu.features.banner

import com.oblania.wikimenu.inject.ActivityScope

import dagger.Subcomponent

/**
 * Dagger subcomponent in activity scope that injects EditBannerActivity using EditBannerModule.
 */
@ActivityScope
@Subcomponent(modules = [EditBannerModule::class])
interface EditBannerComponent {
  fun inject(activity: EditBannerActivity)
}
