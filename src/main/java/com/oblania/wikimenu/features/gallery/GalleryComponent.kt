/*
 * Activity-scoped Dagger subcomponent that injects GalleryActivity with GalleryModule's bindings.
 */
package com.oblania.wikimenu.features.gallery

import com.oblania.wikimenu.inject.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [GalleryModule::class])
interface GalleryComponent {
    fun inject(activity : GalleryActivity)
}
