// Part of the generative AI stand-in (see ../GenerativeModel.kt): the request and answer values.
package com.google.ai.client.generativeai.type

import android.graphics.Bitmap

/**
 * Parts are raw Bitmap and String values here, not the SDK's Part wrappers.
 */
class Content internal constructor(val parts: List<Any>) {
    class Builder internal constructor() {
        internal val parts = mutableListOf<Any>()
        fun image(image: Bitmap) = apply { parts.add(image) }
        fun text(text: String) = apply { parts.add(text) }
    }
}

fun content(init: Content.Builder.() -> Unit) = Content(Content.Builder().apply(init).parts)

class GenerationConfig internal constructor(val responseMimeType: String?) {
    class Builder internal constructor() {
        var responseMimeType: String? = null
    }
}

fun generationConfig(init: GenerationConfig.Builder.() -> Unit) = GenerationConfig(GenerationConfig.Builder().apply(init).responseMimeType)

class GenerateContentResponse internal constructor(val text: String?)
