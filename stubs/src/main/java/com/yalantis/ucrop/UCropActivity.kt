// Part of the uCrop replacement (see UCrop.kt): crops the source picture to the asked aspect ratio
// around its centre, scales it down to the maximum size, writes it as JPEG to the destination and
// returns RESULT_OK with the output Uri (or UCrop.RESULT_ERROR with the error). It shows nothing.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import kotlin.math.min
import kotlin.math.roundToInt

class UCropActivity : Activity() {

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras ?: Bundle()
        val output = extras.getParcelable<Uri>(UCrop.EXTRA_OUTPUT_URI)
        try {
            val source = extras.getParcelable<Uri>(UCrop.EXTRA_INPUT_URI)!!
            val picture = contentResolver.openInputStream(source).use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalArgumentException("Cannot read the picture $source")
            var width = picture.width
            var height = picture.height
            val x = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X)
            val y = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y)
            if (x > 0 && y > 0) {
                if (width * y > height * x) width = (height * x / y).roundToInt() else height = (width * y / x).roundToInt()
            }
            var cropped = Bitmap.createBitmap(picture, (picture.width - width) / 2, (picture.height - height) / 2, width, height)
            val maxWidth = extras.getInt(UCrop.EXTRA_MAX_SIZE_X)
            val maxHeight = extras.getInt(UCrop.EXTRA_MAX_SIZE_Y)
            if (maxWidth > 0 && maxHeight > 0 && (width > maxWidth || height > maxHeight)) {
                val scale = min(maxWidth.toFloat() / width, maxHeight.toFloat() / height)
                cropped = Bitmap.createScaledBitmap(cropped, (width * scale).roundToInt(), (height * scale).roundToInt(), true)
            }
            contentResolver.openOutputStream(output!!).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it!!) }
            // Only the output Uri is returned; uCrop also puts the result's width, height and
            // offsets in the Intent.
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        } catch (e: Exception) {
            setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, e))
        }
        finish()
    }
}
