/*
 * Loaded status, where overriding content as non-null guarantees data is present.
 */
package com.oblania.wikimenu.features.template

data class NameFeatureMainScreen(
    override val content: NameFeatureContent
) : NameFeatureStatus(content)
