/*
 * Dagger subcomponent, scoped per activity, that uses SplashModule to inject the splash,
 * role-selection and welcome activities.
 */
package com.oblania.wikimenu.features.splash

import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [(SplashModule::class)])
interface SplashComponent {
    fun inject(activity :SplashActivity)
    fun inject(activity :SelectRoleActivity)
    fun inject(welcomeActivity: WelcomeActivity)
}
