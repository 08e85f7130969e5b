/*
 * Describes a thermal printer by resolution, printable width in millimetres and characters per
 * line, defaulting to 203 dpi, 48 mm and 32 characters.
 */
package com.oblania.wikimenu.features.printer

data class PrinterSize(
    val dpi: Int = 203,
    val printingWidthMM: Float = 48f,
    val lineCharacters: Int = 32
) {

    companion object {
        const val SIZE_70MM: Float = 70f
        const val SIZE_48MM: Float = 48f
        const val LINES_48MM: Int = 32
        const val LINES_70MM: Int = 48
        val PrinterSize70: PrinterSize = PrinterSize(203, 70f, LINES_70MM)
    }

    /**
     * Prefixes the paper size with a non-empty label, e.g. "Bar" at 70 mm width gives "Bar 80mm",
     * since every width except exactly 48 mm reports 80mm.
     */
    fun toDisplayWidthMm(label: String? = null): String {
        val base = widthToPaperSize()
        return if (!label.isNullOrEmpty()) {
            "$label $base"
        } else {
            base
        }
    }

    private fun widthToPaperSize(): String {
        // A 48 mm printing width corresponds to 57 mm thermal paper
        return if (printingWidthMM == SIZE_48MM) {
            "57mm"
        } else {
            "80mm"
        }
    }
}
