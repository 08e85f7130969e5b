/*
 * Parses a JSON container into a detached ContainerEntity and attaches the local location found
 * through locationId when one is given. Parse failures and containers without content are both
 * rethrown as a bad-format ErrorDataException.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.data.local.map.toLocationInfo
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorDataException

internal class ImportFromJsonCoroutine(
    private val locationId: String?,
    private val repository: ContainerRepository,
    private val json: String
) {
    suspend operator fun invoke(): ContainerEntity {
        val location = when {
            // A null or empty locationId skips the lookup, and a lookup that finds nothing also
            // leaves location null.
            !locationId.isNullOrEmpty() -> repository.locationLocal.findById(locationId)
            else -> null
        }?.toLocationInfo()

        val container = try {
            // The two !! checks turn a null parse result or a missing content into an exception
            // caught below, so both count as bad format.
            repository.gson.fromJson(
                json, ContainerEntity::class.java
            )!!.also { it.content!! }
        } catch (e: Exception) {
            e.printStackTrace()
            throw ErrorDataException(
                ErrorData(
                    throwable = e,
                    code = ErrorData.FILE_BAD_FORMAT,
                    message = e.message ?: ""
                )
            )
        }

        // Uid, id, position and the published flag are cleared so the copy never collides with an
        // existing row or remote record.
        return container.copy(
            uid = 0,
            id = null,
            published = false,
            position = 0,
            location = location,
            content = container.content?.purgeContentMenuUIDs()
        )
    }
}
