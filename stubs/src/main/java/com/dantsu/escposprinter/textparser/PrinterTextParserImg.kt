// Part of the ESC/POS printer library replacement (see ../EscPosPrinter.kt): a picture as the hex
// text of a GS v 0 raster command (1 bit a dot, dark dots printed), at most the printer's width.
package com.dantsu.escposprinter.textparser

import android.graphics.Bitmap
import android.graphics.Color
import com.dantsu.escposprinter.EscPosPrinter

object PrinterTextParserImg {
    @JvmStatic
    fun bitmapToHexadecimalString(printer: EscPosPrinter, bitmap: Bitmap): String {
        val picture = if (bitmap.width <= printer.printerWidthPx) bitmap
        else Bitmap.createScaledBitmap(bitmap, printer.printerWidthPx, bitmap.height * printer.printerWidthPx / bitmap.width, true)
        val width = picture.width
        val height = picture.height
        val bytesWidth = (width + 7) / 8
        val data = ByteArray(8 + bytesWidth * height)
        byteArrayOf(0x1D, 0x76, 0x30, 0, bytesWidth.toByte(), (bytesWidth shr 8).toByte(), height.toByte(), (height shr 8).toByte()).copyInto(data)
        val pixels = IntArray(width * height)
        picture.getPixels(pixels, 0, width, 0, 0, width, height)
        pixels.forEachIndexed { i, c ->
            val dark = Color.alpha(c) > 127 && Color.red(c) * 30 + Color.green(c) * 59 + Color.blue(c) * 11 < 12800
            val index = 8 + (i / width) * bytesWidth + (i % width) / 8
            if (dark) data[index] = (data[index].toInt() or (0x80 ushr (i % width % 8))).toByte()
        }
        return data.joinToString("") { "%02X".format(it) }
    }
}
