/*
 * Loads, creates and edits remote galleries on the IO dispatcher and keeps only the images whose
 * size matches the current filter. The filter field must be set before find, add or requestCrop
 * runs, since each reads it. add and delete change the gallery remotely, then reload it with find
 * on the client and apply the same filter, so callers get back a filtered snapshot. requestCrop
 * and requestOcrCrop decode a picked image, save it as a temporary JPEG and build a RequestCrop
 * that pairs it with a destination file and crop dimensions.
 */
package com.oblania.wikimenu.repository

import android.net.Uri
import com.oblania.wikimenu.data.local.FileDataSource
import com.oblania.wikimenu.domine.GalleryEntity
import com.oblania.wikimenu.domine.GalleryItem
import com.oblania.wikimenu.domine.checkEmpty
import com.oblania.wikimenu.domine.crop.DimCrop
import com.oblania.wikimenu.domine.crop.DimHorizontal
import com.oblania.wikimenu.domine.crop.DimSquare
import com.oblania.wikimenu.domine.crop.DimVertical
import com.oblania.wikimenu.domine.crop.DimVerticalOcd
import com.oblania.wikimenu.domine.crop.RequestCrop
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryRepository(
    private val galleryRemote: GalleryClient,
    private val fileDataSource: FileDataSource,
    private val subscriptionInfo: SubscriptionInfo
) {

    companion object {
        /**
         * The scratch names are fixed, so each crop request writes to the same temporary file
         * name.
         */
        const val TEM_CROP_FILE = "tem_crop.jpg"
        const val TEM_CROP_FILE_OCR = "tem_crop_ocd.jpg"
        /**
         * JPEG quality passed to writeJPG for the scratch copies.
         */
        const val QUALITY = 100
    }

    /**
     * Decides both which images imageFilter keeps and which size getDimCrop returns; as a
     * lateinit, reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var filter: ImageFilter

    suspend fun find(galleryId: String): GalleryEntity = withContext(Dispatchers.IO) {
        galleryId.checkEmpty()
        val gallery = galleryRemote.find(galleryId)
        imageFilter(gallery)
    }

    /**
     * Matches exact sizes against fresh Dim instances; SQUARE_ITEM checks width only, so any
     * height passes, and other filter values keep every file. Returns a copy that holds the
     * filtered list.
     */
    private fun imageFilter(gallery: GalleryEntity): GalleryEntity {
        val filerImages = when (filter) {
            ImageFilter.SQUARE_ITEM ->
                gallery.files.filter { it.width == DimSquare().width }
            ImageFilter.BRAND ->
                gallery.files.filter {
                    it.width == DimHorizontal().width && it.height == DimHorizontal().height
                }
            ImageFilter.FEATURED_VERTICAL ->
                gallery.files.filter {
                    it.width == DimVertical().width && it.height == DimVertical().height
                }
            else -> gallery.files
        }

        return gallery.copy(files = filerImages)
    }

    suspend fun create(userId: String): GalleryEntity = withContext(Dispatchers.IO) {
        userId.checkEmpty()
        return@withContext galleryRemote.create(userId)
    }

    suspend fun add(galleryId: String, file: File): GalleryEntity =
        withContext(Dispatchers.IO) {
            galleryId.checkEmpty()

            // Formats the file to the crop size chosen by the current filter before uploading it.
            val requestCrop = getDimCrop(filter)
            fileDataSource.formatImage(
                file,
                requestCrop.width,
                requestCrop.height
            )
            galleryRemote.add(galleryId, file)
            val gallery = galleryRemote.find(galleryId)
            imageFilter(gallery)
        }

    suspend fun delete(galleryId: String, item: GalleryItem): GalleryEntity =
        withContext(Dispatchers.IO) {
            galleryId.checkEmpty()
            galleryRemote.delete(galleryId, item)
            val gallery = galleryRemote.find(galleryId)
            imageFilter(gallery)
        }

    fun requestCrop(
        uri: Uri,
        userId: String,
        gallery: GalleryEntity
    ): RequestCrop {
        val bitmap = fileDataSource.decodeFileDescriptor(uri)
        val toUri = fileDataSource.writeJPG(
            TEM_CROP_FILE, bitmap, QUALITY
        )

        // parseInt throws NumberFormatException on non-numeric ids, and ids above 999999 print
        // wider than six digits.
        val userIdInt = Integer.parseInt(userId)
        val galleryIdInt = Integer.parseInt(gallery.id)
        // Example: user 42 and gallery 7 holding 2 files give i_000042_000007_003.jpg; the count
        // comes from the passed entity, which may already be filtered.
        val fileSize = gallery.files.size + 1
        // Output name: user id, gallery id and the next image index
        val nameFile = String.format("i_%06d_%06d_%03d.jpg", userIdInt, galleryIdInt, fileSize)
        val output = Uri.fromFile(fileDataSource.getGalleryFile(nameFile))

        val requestCrop = getDimCrop(filter)
        return RequestCrop(
            source = toUri,
            destination = output,
            dim = requestCrop
        )
    }

    fun requestOcrCrop(uri: Uri): RequestCrop {
        val bitmap = fileDataSource.decodeFileDescriptor(uri)
        val toUri = fileDataSource.writeJPG(
            TEM_CROP_FILE_OCR, bitmap, QUALITY
        )

        val millis = System.currentTimeMillis()
        // The format string has no placeholder, so the millis argument is ignored and every OCR
        // crop writes to the same file name.
        val nameFile = String.format("image_cropped.jpg", millis)
        val output = Uri.fromFile(fileDataSource.getGalleryFile(nameFile))

        // OCR crops always use DimVerticalOcd, whatever the filter is.
        val requestCrop = DimVerticalOcd()
        return RequestCrop(
            source = toUri,
            destination = output,
            dim = requestCrop
        )
    }

    /**
     * SQUARE_ITEM and any other value not listed fall back to DimSquare.
     */
    private fun getDimCrop(imageType: ImageFilter): DimCrop =
        when (imageType) {
            ImageFilter.BRAND -> DimHorizontal()
            ImageFilter.FEATURED_VERTICAL -> DimVertical()
            else -> DimSquare()
        }
}
