/*
 * Turns a menu photo into a ContainerEntity by sending the image and a JSON-schema prompt to a
 * Gemini model and parsing its reply with Gson. getCatalogue decodes the Uri into a bitmap, sends
 * it, and passes the reply text to mapToEntity. The model and prompt are built lazily, so the API
 * key and the page.json asset are read only on first use.
 */
package com.oblania.wikimenu.repository

import android.net.Uri

import com.oblania.wikimenu.data.local.FileDataSource
import com.oblania.wikimenu.domine.AppApiKey
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.ui.LogHelper
import com.google.ai.client.generativeai.GenerativeModel
import com.google.ai.client.generativeai.type.content
import com.google.ai.client.generativeai.type.generationConfig
import com.google.gson.Gson

class IaController(
    val appApiKey: AppApiKey,
    val fileDataSource: FileDataSource,
    val gson: Gson
) {

    private val log = LogHelper(javaClass.simpleName, "WikiMenuDebug")

    private val model by lazy {
        GenerativeModel(
            modelName = "gemini-1.5-flash",
            apiKey = appApiKey.googleIa,
            generationConfig = generationConfig {
                // Requesting a JSON reply lets the response text go straight to Gson without
                // stripping any surrounding prose.
                responseMimeType = "application/json"
            }
        )
    }

    private val prompt by lazy {
        fetchPrompt()
    }

    private fun fetchPrompt(): String = """
          Create a menu from image, the result must be JSON schema:
          ${fileDataSource.readAssetsFile("page.json")}
          """.trimIndent()

    suspend fun getCatalogue(uri: Uri): ContainerEntity? {

        val bitmap = fileDataSource.decodeFileDescriptor(uri)

        log.debug("Uri: $uri")

        // The request carries the menu image followed by the prompt text
        val inputContent = content {
            image(bitmap)
            text(prompt)
        }

        log.debug("prompt: ${prompt.substring(0, 50)}")

        val response = model.generateContent(inputContent)

        log.debug("response.text: ${response.text}")

        // A reply without text gives null, as does any text that mapToEntity cannot parse.
        return response.text?.let { mapToEntity(it) }

    }

    fun mapToEntity(json: String): ContainerEntity? {
        // A parse failure, a null result from Gson or a null content field all throw inside the
        // try and make the method return null.
        val entity = try {
            gson.fromJson(json, ContainerEntity::class.java)!!
                .also { it.content!! }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        // The copy sets the first three constructor fields to 0L, null and 0 positionally and
        // keeps only the purged content.
        return entity.copy(
            0L, null, 0,
            content = entity.content?.purgeContentMenuUIDs()?.purgeCategoriesDefault()
        )
    }
}
