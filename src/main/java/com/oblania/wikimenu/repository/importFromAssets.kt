/*
 * Builds a new container from a JSON asset file by reading the asset, parsing it with gson and
 * returning a copy with uid 0, no remote id, purged menu UIDs and an optional local location; the
 * result is not saved.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.data.local.map.toLocationInfo
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorDataException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Importa un contenedor por defecto desde assets */
suspend fun ContainerRepository.importFromAssets(
    locationId: String?,
    fileName: String,
): ContainerEntity = withContext(Dispatchers.IO) {
    // A null, empty or unmatched location id leaves the location null.
    val locationInfo = locationId
        ?.let { if (it.isNotEmpty()) locationLocal.findById(it) else null }
        ?.toLocationInfo()

    val json = try {
        fileDataSource.readAssetsFile(fileName)
    } catch (ioe: Exception) {
        // Read failures are wrapped as FILE_READ and parse failures as FILE_BAD_FORMAT, so callers
        // can tell them apart.
        throw ErrorDataException(ErrorData(ioe, ErrorData.FILE_READ, ioe.message ?: ""))
    }

    val container = try {
        gson.fromJson(json, ContainerEntity::class.java)
    } catch (e: Exception) {
        throw ErrorDataException(ErrorData(e, ErrorData.FILE_BAD_FORMAT, e.message ?: ""))
    }
    val content = container.content?.purgeContentMenuUIDs()
    // Uid and remote id are reset and menu UIDs purged, so nothing from the asset's ids
    // remains.
    container.copy(
        uid = 0L,
        id = null,
        content = content,
        location = locationInfo
    )
}
