/*
 * Activity-scoped Dagger subcomponent built from HomeModule and HomeVMModule; it injects the home
 * activity and two fragments.
 */
package com.oblania.wikimenu.features.home

import com.oblania.wikimenu.features.home.di.HomeVMModule
import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [HomeModule::class, HomeVMModule::class])
interface HomeComponent {
    fun inject(activity: HomeActivity)
    fun inject(fragment: InfoFragment)
    fun inject(fragment: ContentsFragment)
}
