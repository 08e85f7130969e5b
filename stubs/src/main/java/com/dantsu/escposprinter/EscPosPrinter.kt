// A small working replacement of the ESC/POS printer library members the app calls, for local runs
// and tests. printFormattedTextAndCut turns the app's formatted text into ESC/POS bytes and sends
// them through the connection: ESC @ and ESC t (code page) first, then per line "[L]", "[C]", "[R]"
// columns (one column: ESC a alignment; several: spaces within the line's characters), <b> as
// ESC E, <font size='big|tall|wide'> as GS !, <img>hex</img> as the raster bytes it holds, LF at
// each line end, and a paper feed with GS V cut at the end.
package com.dantsu.escposprinter

import com.dantsu.escposprinter.connection.DeviceConnection
import com.dantsu.escposprinter.exceptions.EscPosEncodingException
import com.dantsu.escposprinter.exceptions.EscPosParserException
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import kotlin.math.roundToInt

class EscPosCharsetEncoding(val name: String, val command: Int)

class EscPosPrinter(
    private val connection: DeviceConnection,
    printerDpi: Int,
    printerWidthMM: Float,
    private val printerNbrCharactersPerLine: Int,
    private val encoding: EscPosCharsetEncoding? = null
) {
    val printerWidthPx = (printerWidthMM * printerDpi / 25.4f).roundToInt()

    fun printFormattedTextAndCut(text: String): EscPosPrinter {
        val charset = try {
            Charset.forName(encoding?.name ?: "windows-1252")
        } catch (e: Exception) {
            throw EscPosEncodingException(e.message)
        }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(ESC, '@'.code.toByte(), ESC, 't'.code.toByte(), (encoding?.command ?: 16).toByte()))
        text.split('\n').let { if (it.last().isEmpty()) it.dropLast(1) else it }.forEach { printLine(it, out, charset) }
        out.write(byteArrayOf(LF, LF, LF, LF, GS, 'V'.code.toByte(), 1))
        if (!connection.isConnected) connection.connect()
        connection.write(out.toByteArray())
        connection.send()
        return this
    }

    private class Column(val align: Int, val bytes: ByteArray, val width: Int)

    private fun printLine(line: String, out: ByteArrayOutputStream, charset: Charset) {
        val tags = COLUMN.findAll(line).toList()
        val columns = if (tags.isEmpty()) listOf(0 to line) else tags.mapIndexed { i, tag ->
            "LCR".indexOf(tag.groupValues[1]) to line.substring(tag.range.last + 1, tags.getOrNull(i + 1)?.range?.first ?: line.length)
        }
        if (columns.any { IMAGE.containsMatchIn(it.second) }) {
            columns.forEach { (align, content) ->
                out.write(byteArrayOf(ESC, 'a'.code.toByte(), align.toByte()))
                IMAGE.findAll(content).forEach { out.write(hexToBytes(it.groupValues[1])) }
            }
            return
        }
        val rendered = columns.map { (align, content) -> render(align, content, charset) }
        if (rendered.size == 1) {
            out.write(byteArrayOf(ESC, 'a'.code.toByte(), rendered[0].align.toByte()))
            out.write(rendered[0].bytes)
        } else {
            out.write(byteArrayOf(ESC, 'a'.code.toByte(), 0))
            var remaining = printerNbrCharactersPerLine
            rendered.forEachIndexed { i, column ->
                val share = maxOf(remaining / (rendered.size - i), column.width)
                val left = when (column.align) { 0 -> 0; 1 -> (share - column.width) / 2; else -> share - column.width }
                out.write(" ".repeat(left).toByteArray(charset))
                out.write(column.bytes)
                out.write(" ".repeat(share - column.width - left).toByteArray(charset))
                remaining = maxOf(remaining - share, 0)
            }
        }
        out.write(LF.toInt())
    }

    /** The column's bytes with its style commands, and its width in characters. */
    private fun render(align: Int, content: String, charset: Charset): Column {
        val out = ByteArrayOutputStream()
        var width = 0
        var factor = 1
        var position = 0
        fun text(until: Int) {
            val s = content.substring(position, until)
            out.write(s.toByteArray(charset))
            width += s.length * factor
        }
        STYLE.findAll(content).forEach { tag ->
            text(tag.range.first)
            position = tag.range.last + 1
            val close = tag.groupValues[1] == "/"
            if (tag.groupValues[2] == "b") {
                out.write(byteArrayOf(ESC, 'E'.code.toByte(), if (close) 0 else 1))
            } else {
                // A size such as big-2 reads as big here, because the match stops at the dash. The
                // library prints those sizes larger.
                val size = if (close) 0 else when (SIZE.find(tag.groupValues[3])?.groupValues?.get(1)) {
                    "big" -> 0x11; "tall" -> 0x01; "wide" -> 0x10; else -> 0
                }
                factor = if (size and 0x10 != 0) 2 else 1
                out.write(byteArrayOf(GS, '!'.code.toByte(), size.toByte()))
            }
        }
        text(content.length)
        return Column(align, out.toByteArray(), width)
    }

    private fun hexToBytes(hex: String): ByteArray = try {
        hex.trim().chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    } catch (e: NumberFormatException) {
        throw EscPosParserException("Invalid image data: ${e.message}")
    }

    private companion object {
        const val ESC: Byte = 0x1B
        const val GS: Byte = 0x1D
        const val LF: Byte = 0x0A
        val COLUMN = Regex("\\[([LCR])]")
        val IMAGE = Regex("<img>([^<]*)</img>")
        /**
         * Only <b> and <font> are read here. Other tags the library renders, such as <u>,
         * <barcode> or <qrcode>, go out as plain text.
         */
        val STYLE = Regex("<(/?)(b|font)([^>]*)>")
        val SIZE = Regex("size=['\"]?(\\w+)")
    }
}
