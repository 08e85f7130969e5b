/*
 * Encodes a string as a QR code with ZXing and renders it into an ARGB_8888 bitmap, with set
 * modules in colorBlack and the rest white.
 */
package com.oblania.wikimenu.features.location

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

class QRGenerator {
    fun encodeToBitmap(
        content: String,
        width: Int,
        colorBlack: Int = Color.BLACK
    ): Bitmap {

        val bitMatrix = MultiFormatWriter().encode(
            content,
            BarcodeFormat.QR_CODE,
            width,
            width
        )

        // Sizes come from the matrix, since the encoder can return one larger than requested.
        val w = bitMatrix.width
        val h = bitMatrix.height
        val pixels = IntArray(w * h)

        for (y in 0 until h) {
            // Row-major index: with w = 3, pixel (2, 1) goes to 1 * 3 + 2 = 5.
            val offset = y * w
            for (x in 0 until w) {
                pixels[offset + x] =
                    if (bitMatrix.get(x, y)) colorBlack else Color.WHITE
            }
        }

        val bitmap = Bitmap.createBitmap(
            w, h,
            Bitmap.Config.ARGB_8888
        )

        // Rows in pixels are laid out with the matrix width as stride
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)

        return bitmap
    }
}
