/*
 * Stores and loads images and text in a named subfolder of the app's external files directory, and
 * also reads or writes content URIs and bundled assets. The public image writers go through a
 * private write that creates the folder. That write then calls an overload that replaces the file,
 * compresses the bitmap and returns a FileProvider URI. formatImage reuses the same overload to
 * rescale a file in place. Each reader rebuilds the folder path from the Context and dir on every
 * call, so a name passed to a writer reads back only through the same dir.
 */
package com.oblania.wikimenu.data.local

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.core.content.FileProvider
import com.oblania.wikimenu.domine.FileData
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * dir is joined to getExternalFilesDir(null) with "/"; write creates only its last segment with
 * mkdir, so any parent folders must already exist.
 */
class FileDataSource(private val appContext: Context, private val dir: String) {

    /**
     * Quality follows Bitmap.compress, from 0 to 100; PNG is lossless, so writePNG's quality has
     * no effect on the output.
     */
    fun writeJPG(fileName: String, finalBitmap: Bitmap, quality: Int = 100): Uri =
        write(fileName, finalBitmap, Bitmap.CompressFormat.JPEG, quality)

    fun writePNG(fileName: String, finalBitmap: Bitmap, quality: Int = 100): Uri =
        write(fileName, finalBitmap, Bitmap.CompressFormat.PNG, quality)


    private fun write(
        fileName: String,
        finalBitmap: Bitmap,
        format: Bitmap.CompressFormat,
        quality: Int = 100
    ): Uri {
        // An existing folder is reused; mkdir fails when a parent segment is missing, which is
        // reported as IOException.
        val file = File(appContext.getExternalFilesDir(null)?.absolutePath + "/" + dir)
        if (!file.exists()) {
            if (!file.mkdir()) {
                throw IOException("The directory $file can no be created")
            }
        }
        val imageFile = File(file, fileName)
        return write(imageFile, finalBitmap, format, quality)
    }

    private fun write(
        imageFile: File,
        finalBitmap: Bitmap,
        format: Bitmap.CompressFormat,
        quality: Int = 100
    ): Uri {
        if (imageFile.exists()) imageFile.delete()
        try {
            val out = FileOutputStream(imageFile)
            finalBitmap.compress(format, quality, out)
            out.flush()
            out.close()
        } catch (e: Exception) {
            throw IOException("The compress fail to $imageFile", e)
        }
        // The authority is packageName + ".provider", and a FileProvider with that authority and a
        // path covering this file must be declared, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(
            appContext,
            appContext.applicationContext.packageName + ".provider",
            imageFile
        )
    }

    /**
     * A file of another size is overwritten as JPEG at quality 100. For example, a 1024x768 image
     * with width 512 and height 512 becomes 512x512 with no kept aspect ratio, while a 512x512
     * image is left untouched. Scaling runs with filtering off.
     */
    fun formatImage(file: File, width: Int, height: Int) {
        val bitmapOrg = BitmapFactory.decodeFile(file.absolutePath)
        if (bitmapOrg.width == width && bitmapOrg.height == height) {
            return
        }
        val resizedBitmap = Bitmap.createScaledBitmap(bitmapOrg, width, height, false)
        write(file, resizedBitmap, Bitmap.CompressFormat.JPEG)
    }

    /**
     * A missing or undecodable file gives null, because BitmapFactory.decodeFile does not throw;
     * only a missing folder raises IOException.
     */
    @Throws(IOException::class)
    fun readImage(fileName: String): Bitmap? {
        val file = File(appContext.getExternalFilesDir(null)?.absolutePath + "/" + dir)
        if (!file.exists()) {
            throw IOException("The directory $file does not exist")
        }
        var imageFile = File(file, fileName)
        return BitmapFactory.decodeFile(imageFile.absolutePath)
    }

    /**
     * Builds the path only; nothing is created or checked.
     */
    fun getRootFile(fileName: String): File {
        val file = File(appContext.getExternalFilesDir(null)?.absolutePath + "/" + dir)
        return File(file, fileName)
    }

    /**
     * Gallery files go in a gallery subfolder that is created on first use; a failed mkdir is
     * ignored here.
     */
    fun getGalleryFile(fileName: String): File {
        val folder = File(appContext.getExternalFilesDir(null)?.absolutePath + "/" + dir + "/gallery")
        if(!folder.exists()){
            folder.mkdir()
        }
        return File(folder, fileName)
    }

    @Throws(IOException::class)
    fun readImageByte(fileName: String): ByteArray {
        val file = File(appContext.getExternalFilesDir(null)?.absolutePath + "/" + dir)
        val imageFile = File(file, fileName)
        // A missing file has length 0; FileInputStream then throws FileNotFoundException, which is
        // logged and rethrown like any other IOException.
        val size = imageFile.length().toInt()
        val bytesTemp = ByteArray(size)
        try {
            val buf = BufferedInputStream(FileInputStream(imageFile))
            buf.read(bytesTemp, 0, bytesTemp.size)
            buf.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            throw e;
        } catch (e: IOException) {
            e.printStackTrace()
            throw e;
        }
        return bytesTemp;
    }

    /**
     * Writes the string as UTF-8, replaces any existing file, and returns both the File and its
     * FileProvider URI under the same authority as write.
     */
    fun writeText(fileName: String, data: String): FileData {
        val file = File(appContext.getExternalFilesDir(null)?.absolutePath + "/" + dir)
        if (!file.exists()) {
            if (!file.mkdir()) {
                throw IOException("The directory $file can no be created")
            }
        }
        var imageFile = File(file, fileName)
        try {
            FileOutputStream(imageFile).use { it.write(data.toByteArray()) }
        } catch (e: Exception) {
            throw IOException("File $fileName could not wrote to $imageFile ")
        }
        val uri = FileProvider.getUriForFile(
            appContext,
            appContext.applicationContext.packageName + ".provider",
            imageFile
        )
        return FileData(imageFile, uri)
    }

    @Throws(IOException::class)
    fun readText(fileName: String): String {
        val file = File(appContext.getExternalFilesDir(null)?.absolutePath + "/" + dir)
        if (!file.exists()) {
            throw IOException("The directory $file does not exist")
        }
        val imageFile = File(file, fileName)
        try {
            FileInputStream(imageFile).bufferedReader().use { return it.readText() }
        } catch (e: Exception) {
            throw IOException("File $fileName could not wrote to $imageFile ")
        }
    }

    /**
     * Opens the URI read-only through the ContentResolver, decodes it and closes the descriptor; a
     * null descriptor from the resolver fails at the !!.
     */
    fun decodeFileDescriptor(uri: Uri): Bitmap {
        val parcelFileDescriptor: ParcelFileDescriptor? =
            appContext.contentResolver.openFileDescriptor(uri, "r")
        val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
        val bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
        parcelFileDescriptor.close()
        return bitmap
    }

    /**
     * Writes UTF-8 bytes to a content URI; a null stream returns silently, and an IOException is
     * logged but not rethrown.
     */
    fun writeTextFile(destination: Uri, data: String) {
        try {
            val os = appContext.contentResolver.openOutputStream(destination) ?: return
            os.write(data.toByteArray())
            os.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null only when the resolver gives no stream; read errors are logged and rethrown.
     * The bytes are decoded as UTF-8.
     */
    fun readTextFile(source: Uri): String? {
        return try {
            val inputStream = appContext.contentResolver.openInputStream(source) ?: return null
            val buf = inputStream.readBytes()
            inputStream.close()
            String(buf)
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Delegates to the AssetManager extension and logs and rethrows IOException, for example for
     * an asset name that is not found.
     */
    fun readAssetsFile(source: String): String {
        try {
            return appContext.assets.readAssetsFile(source)
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
    }
}
