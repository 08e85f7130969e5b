/*
 * Pairs the feature's model with its action flags as one value.
 */
package com.oblania.wikimenu.features.template

data class NameFeatureContent(
    val model: NameFeatureModel,
    val actions: NameFeatureActions
)
