/*
 * Handles galleries through the MenuApi: it finds or creates a gallery, and it uploads image files
 * to it or removes them. Each method builds its request, wraps the call in a new CallService and
 * maps the response into GalleryEntity or GalleryItem values through onResultMap. Uploads go out
 * as multipart form data.
 */
package com.oblania.wikimenu.data.remote

import com.oblania.wikimenu.data.remote.model.Gallery
import com.oblania.wikimenu.data.remote.model.Updated
import com.oblania.wikimenu.data.remote.model.request.PostGallery
import com.oblania.wikimenu.data.remote.model.toListGalleryItems
import com.oblania.wikimenu.domine.GalleryEntity
import com.oblania.wikimenu.domine.GalleryItem
import com.oblania.wikimenu.repository.GalleryClient
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class GalleryRemoteDataSources @Inject constructor(
    private val service: MenuApi,
) : GalleryClient {

    override fun find(galleryId: String): GalleryEntity {
        return CallService<Gallery, GalleryEntity>()
            .onResultMap { it.toGalleryEntity() }
            .request(service.getGallery(id = galleryId))
    }

    /**
     * A new gallery is created for a user by sending only the user id, in the
     * users_permissions_user field of PostGallery.
     */
    override fun create(userId: String): GalleryEntity {
        return CallService<Gallery, GalleryEntity>()
            .onResultMap { it.toGalleryEntity() }
            .request(service.postGallery(post = PostGallery(users_permissions_user = userId)))
    }

    override fun add(galleryId: String, file: File): List<GalleryItem> {
        // The media type is built from the file extension, so photo.png gives the extension png
        // and the type image/png. toMediaTypeOrNull returns null when the resulting string does
        // not parse.
        val requestFile: RequestBody =
            file.asRequestBody("image/${file.extension.replace(".", "")}".toMediaTypeOrNull())
        // The file part is named files. The other form parts send galleryId as refId along with
        // fixed path, ref and field values.
        val body: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                name = "files",
                filename = file.name,
                body = requestFile
            )
            .addFormDataPart(name = "path", value = "gallery")
            .addFormDataPart(name = "refId", value = galleryId)
            .addFormDataPart(name = "ref", value = "gallery")
            .addFormDataPart(name = "field", value = "files")
            .build()
        // The upload response is a list of Updated records, and toListGalleryItems turns it into
        // GalleryItems.
        return CallService<List<Updated>, List<GalleryItem>>()
            .onResultMap { it.toListGalleryItems() }
            .request(service.uploadImage(post = body))
    }

    /**
     * The file is addressed by the item's id through deleteFile.
     */
    override fun delete(galleryId: String, item: GalleryItem) {
        return CallService<Unit, Unit>().request(service.deleteFile(id = item.id))
    }
}
