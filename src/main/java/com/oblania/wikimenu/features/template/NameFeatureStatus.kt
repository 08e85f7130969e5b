/*
 * Sealed base for feature states, holding content that subclasses may narrow to non-null.
 */
package com.oblania.wikimenu.features.template

sealed class NameFeatureStatus(open val content: NameFeatureContent? = null)
