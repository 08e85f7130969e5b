/*
 * Activity-scoped Dagger subcomponent that uses LinksModule to inject the links activity and its
 * table and delivery fragments.
 */
package com.oblania.wikimenu.features.links

import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

@Subcomponent(modules = [LinksModule::class])
@ActivityScope
interface LinksComponent {
    fun inject(activity: LinksActivity)
    fun inject(fragment: LinkTableFragment)
    fun inject(fragment: LinkDeliveryFragment)
}
