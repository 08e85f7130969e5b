/*
 * Activity-scoped Dagger subcomponent that injects both sign-in activities using the view-model
 * bindings from LocalAuthModule.
 */
package com.oblania.wikimenu.features.signin

import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [
    LocalAuthModule::class
])
interface LocalAuthComponent {


    fun inject(emailLoginActivity: AuthLocalActivity)
    fun inject(emailLoginActivity: AuthProviderActivity)



}
