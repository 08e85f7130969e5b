/*
 * Loading status; content defaults to null, so progress can show before any data exists.
 */
package com.oblania.wikimenu.features.template

data class NameFeatureProgress(
    override val content: NameFeatureContent? = null,
) : NameFeatureStatus(content)
