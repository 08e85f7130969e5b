/*
 * Feature data holder that carries a single integer value, model1.
 */
package com.oblania.wikimenu.features.template

data class NameFeatureModel(val model1: Int)
