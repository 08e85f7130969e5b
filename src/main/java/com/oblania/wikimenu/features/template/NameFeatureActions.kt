/*
 * Bundles two boolean flags, action1 and action2, into one data class compared by value.
 */
package com.oblania.wikimenu.features.template

data class NameFeatureActions(
    val action1: Boolean,
    val action2: Boolean
)
