// A plain stand-in for the generative AI model the app calls, for local runs and tests: no model
// can be reached or run here. It answers from the prompt it gets: a JSON schema in the prompt is
// answered with an instance of that schema (each value from the schema's const, default, example or
// first enum entry, else a string naming the field), a JSON sample is answered with itself.
package com.google.ai.client.generativeai

import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.GenerateContentResponse
import com.google.ai.client.generativeai.type.GenerationConfig
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

class GenerativeModel(val modelName: String, val apiKey: String, val generationConfig: GenerationConfig? = null) {

    suspend fun generateContent(vararg prompt: Content): GenerateContentResponse {
        // Images in the prompt are skipped here. The real model reads them along with the text.
        val text = prompt.flatMap { it.parts }.filterIsInstance<String>().joinToString("\n")
        val json = text.indexOf('{').takeIf { it >= 0 }?.let { start ->
            runCatching { JsonParser.parseString(text.substring(start, text.lastIndexOf('}') + 1)) }.getOrNull()
        }
        val answer = json?.let { if (it.isJsonObject && isSchema(it.asJsonObject)) instance(it.asJsonObject, "value") else it }
        return GenerateContentResponse(answer?.toString())
    }

    private fun isSchema(o: JsonObject) = o.has("properties") || o.has("\$schema") || o["type"]?.takeIf { it.isJsonPrimitive }?.asString in listOf("object", "array")

    private fun instance(schema: JsonObject, name: String): JsonElement {
        listOf("const", "default", "example").forEach { key -> schema[key]?.let { return it } }
        schema.getAsJsonArray("enum")?.firstOrNull()?.let { return it }
        schema.getAsJsonArray("examples")?.firstOrNull()?.let { return it }
        return when (schema["type"]?.takeIf { it.isJsonPrimitive }?.asString ?: if (schema.has("properties")) "object" else "string") {
            "object" -> JsonObject().apply {
                schema.getAsJsonObject("properties")?.entrySet()?.forEach { (key, value) ->
                    if (value.isJsonObject) add(key, instance(value.asJsonObject, key))
                }
            }
            "array" -> JsonArray().apply { schema.getAsJsonObject("items")?.let { add(instance(it, name)) } }
            "integer", "number" -> JsonPrimitive(0)
            "boolean" -> JsonPrimitive(false)
            else -> JsonPrimitive(name)
        }
    }
}
