/*
 * An empty Dagger module that EditLocationComponent lists; it adds no bindings.
 */
package com.oblania.wikimenu.features.location.di

import dagger.Module

@Module
class EditLocationModule
