/*
 * Builds QR codes for table, delivery and self-order links, draws each one through qrDrawer, saves
 * it as a PNG with fileSource and returns a QrCodeData that holds the bitmap, the saved file path
 * and the encoded link. Every suspend function runs its work on Dispatchers.IO. Each link is one
 * of three endpoint strings followed by the id; createLinkSelfOrder also adds the table, an
 * optional token and a debug flag.
 */
package com.oblania.wikimenu.repository

import android.graphics.Bitmap
import android.graphics.Color

import com.oblania.wikimenu.data.local.FileDataSource
import com.oblania.wikimenu.features.links.QrCodeData
import com.oblania.wikimenu.features.location.QRGenerator
import com.oblania.wikimenu.features.location.QrDrawer
import com.oblania.wikimenu.inject.AppInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QRController(
    private val fileSource: FileDataSource,
    private val endpointTable: String,
    private val endpointDelivery: String,
    private val endpointLocal: String,
    private val fileNameImagePrefix: String = "qr-",
    private val fileNameHtmlPrefix: String = "content-",
    internal val width: Int = 500,
    internal val colorQr: Int = Color.BLACK,
    private val qrDrawer: QrDrawer,
    private val appInfo: AppInfo,
) {
    suspend fun createBitmap(
        url: String,
        withColor: Boolean = false,
        forceWith: Int? = null
    ): Bitmap = withContext(Dispatchers.IO) {
        // Size falls back to the constructor width (500 unless overridden) when forceWith is null;
        // colorQr is used only when withColor is true, otherwise the code is drawn in black.
        QRGenerator().encodeToBitmap(url, forceWith ?: width, if (withColor) colorQr else Color.BLACK)
    }

    suspend fun createQrTableFeatured(
        title: String,
        id: String
    ): QrCodeData = withContext(Dispatchers.IO) {
        val url = "$endpointTable/$id"
        val image = qrDrawer.drawQrTable(title.uppercase(), url)
        // The file name is fileNameImagePrefix plus the id, so id "42" gives "qr-42.png" with the
        // default prefix; the delivery and self-order files use the fixed prefixes "store-" and
        // "self-" instead.
        val filePaht = fileSource.writePNG("$fileNameImagePrefix$id.png", image)
        QrCodeData(bitmap = image, uri = filePaht, link = url)
    }

    suspend fun createQrDeliveryFeatured(
        title: String,
        id: String
    ): QrCodeData = withContext(Dispatchers.IO) {
        val url = "$endpointDelivery/$id"
        val image = qrDrawer.drawQrDelivery(title.uppercase(), url)
        val filePaht = fileSource.writePNG("store-$id.png", image)
        QrCodeData(bitmap = image, uri = filePaht, link = url)
    }

    suspend fun createQrSelfOrder(
        label: String,
        id: String,
        table: Int,
        token: String
    ): QrCodeData = withContext(Dispatchers.IO) {
        val url = createLinkSelfOrder(id, table, token)
        val image = qrDrawer.drawQrSelfOrder(label.uppercase(), url)
        // The table number is part of the file name, so table 3 of id "7" is saved as
        // "self-7-3.png" and different tables get separate files.
        val filePaht = fileSource.writePNG("self-$id-$table.png", image)
        QrCodeData(bitmap = image, uri = filePaht, link = url)
    }

    suspend fun createRawTilesQr(
        link: String,
        size: Int
    ): List<Bitmap> = withContext(Dispatchers.IO) {
        qrDrawer.drawRowQr(link, size)
    }

    fun createLinkSelfOrder(id: String, table: Int, token: String?): String {
        val isDebug = if (appInfo.debug) "&debug=true" else ""
        // A null or empty token is left out: id "7", table 3 and no token give
        // "$endpointLocal/7?table=3", while token "abc" with debug on gives
        // "...?table=3&token=abc&debug=true".
        return if (token.isNullOrEmpty()) {
            "$endpointLocal/$id?table=$table$isDebug"
        } else {
            "$endpointLocal/$id?table=$table&token=$token$isDebug"
        }
    }

}
