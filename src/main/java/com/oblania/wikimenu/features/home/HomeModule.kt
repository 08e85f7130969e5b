/*
 * Empty Dagger module listed by HomeComponent; it currently provides no bindings.
 */
package com.oblania.wikimenu.features.home

import dagger.Module

@Module
class HomeModule {

}
