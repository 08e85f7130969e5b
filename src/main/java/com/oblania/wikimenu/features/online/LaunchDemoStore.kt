/*
 * Status that pairs a demo model with a url string; neither has a default.
 */
package com.oblania.wikimenu.features.online

data class LaunchDemoStore(
    val demo: OnlineDemoStoreModel,
    val url:String,
) : OnlineStoreStatus()
