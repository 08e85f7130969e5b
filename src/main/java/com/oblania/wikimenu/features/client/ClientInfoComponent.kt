/*
 * Dagger subcomponent in activity scope that injects ClientInfoActivity using ClientDataModule
 * bindings.
 */
package com.oblania.wikimenu.features.client

import com.oblania.wikimenu.inject.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent(
    modules = [
        ClientDataModule::class
    ]
)
interface ClientInfoComponent {

    fun inject(activity: ClientInfoActivity)
}
