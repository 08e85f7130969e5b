/*
 * Declares a second Dagger scope annotation, retained at runtime like ActivityScope.
 */
package com.oblania.wikimenu.inject

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME) annotation class FragmentScope
