/*
 * Builds printer-ready text for order tickets and self-order QR slips, using alignment tags [L],
 * [C] and [R] together with font, bold and image tags. Labels come from string resources through
 * the app context. Prices go through the injected CustomCurrency, with the currency resolved from
 * the order's currency code. orderToText builds the ticket top to bottom in one string, taking
 * separator length and item layout from the PrinterSize passed in.
 */
package com.oblania.wikimenu.features.printer

import android.content.Context
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.common.isoTimeToPrint
import com.oblania.wikimenu.domine.common.toDisplay
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.order.DetailsOrder
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.TypeOrder

class PrinterText(
    private val appContext: Context,
    private val customCurrency: CustomCurrency
) {
    /**
     * Builds a left-aligned dashed separator, e.g. length 32 gives "[L]" plus 32 dashes and a
     * newline; zero or a negative length leaves just "[L]\n".
     */
    private fun space(length: Int): String {
        var s = "[L]"
        for (i in 1..length) {
            s += "-"
        }
        s += "\n"
        return s
    }

    /**
     * Prints a big uppercase self-order title, then each image line in list order, centred, then
     * the table label and a separator as wide as the printer's line.
     */
    fun formatQRLocal(formatedImage: List<String>, table: String, size: PrinterSize): String {
        val tableLabel = getString(R.string.self_order_label_table, table)
        var result = "[C]<font size='big'>${getString(R.string.self_order_label).uppercase()}</font>\n"
        formatedImage.forEach {
            result += "[C]<img>$it</img>\n"
        }
        result += "[C]<font size='big'>$tableLabel</font>\n"
        result += space(size.lineCharacters)
        return result
    }

    /**
     * Returns an empty string when the order has no details; otherwise appends, in order, the
     * header, a block for the order type, the item summary, delivery fees, the total and optional
     * observations.
     */
    fun orderToText(order: OrderEntity, size: PrinterSize): String {
        var txt: String
        val titulo: String = order.type.name
        val details = order.details ?: return ""
        val currency: LocalCurrency = getCurrency(details.currency)
        val datePrint = getDateLine(order.createdAt)
        val locationName = order.storeName ?: ""
        // True for widths of 70 mm or more, which switches items to a one-line layout below.
        val paperWidth70 = size.printingWidthMM >= PrinterSize.SIZE_70MM
        val payMethod = getPaymentMethod(details)
        val changeFor = getCashChange(currency, details)

        // Header: type name in tall font, the order id after "#", store/location in bold, then the
        // date line.
        txt =
                "[C]<font size='tall'>" +
                        titulo +
                        " </font> <font size='big'>#" +
                        order.id +
                        "</font>\n" +
                    "[C]<b>$locationName/${order.location}</b>\n$datePrint"
        txt += space(size.lineCharacters)

        when (order.type) {
            TypeOrder.DELIVERY, TypeOrder.PICKUP_DELIVERY -> {
                txt += "[L]<b>${getString(R.string.order_delivery_address)}:</b>\n"
                txt += "[L]${details.targetAddress?.address}\n"
                if (!details.targetAddress?.details.isNullOrEmpty()) {
                    txt += "[L]${details.targetAddress?.details}\n"
                }
                if (!details.targetAddress?.name.isNullOrEmpty()) {
                    // Blank centred line that sets the recipient name apart from the address.
                    txt += "[C] \n"
                    txt += "[L]${getString(R.string.order_delivery_name)} ${details.targetAddress?.name}\n"
                }
                if (details.targetAddress?.phone?.fullNumber.isNullOrEmpty().not()) {
                    txt += "[L]${getString(R.string.order_delivery_phone)} ${details.targetAddress?.phone?.fullNumber}\n"
                }
                // The payment method is never null here, because getPaymentMethod falls back to
                // "", so only the empty check matters.
                if (payMethod.isNullOrEmpty().not()) {
                    txt += space(size.lineCharacters)
                    txt += "[L]${getString(R.string.order_label_pay_with)}:<b> $payMethod</b>\n"
                }
                // Non-null only for cash payments with a zero or positive change amount.
                if (changeFor.isNullOrEmpty().not()) {
                    txt += "[L]<b>${
                        getString(
                            R.string.payment_label_change_for,
                            changeFor.toString()
                        )
                    }</b>\n"
                }
            }

            TypeOrder.LOCAL -> {
                // Falls back from the order's place id to the address place id, then to "?", e.g.
                // empty placeId and no address prints "#?".
                val headerTable = order.placeId.ifEmpty { details.targetAddress?.placeId ?: "?" }
                txt += "[L]${getString(R.string.order_label_table)} #$headerTable\n"
            }

            TypeOrder.AUTO -> {
                txt += "[L]${getString(R.string.order_label_place)} #${order.placeId}\n"
            }

            else -> {}
        }
        txt += space(size.lineCharacters)
        txt += "[C]<font size='tall'>${getString(R.string.order_label_summary)}</font>\n"
        txt += space(size.lineCharacters)

        details.list.toDisplay().forEach {
            // Line total is unit price times count, with an empty price counted as 0, e.g. "2.5"
            // and count 3 give 7.5.
            val totalPrice: Float = (if (it.price.isNotEmpty()) it.price.toFloat() else 0f) * it.count
            // Items with a variant get their options on an extra line under the price.
            val itemModel = if (it.variant != null) {
                "[L]${it.getPrinterOptions()}\n"
            } else {
                ""
            }
            // Wide paper puts count, name and price on one line; narrow paper puts the name alone,
            // then the count with the price right-aligned.
            txt += if (paperWidth70) {
                "[L]x${it.count}[L]<b>${it.name}</b>[L][R]" + customCurrency.formatPrice(currency, totalPrice.toString(), showCurrencySymbol = false) + "\n" + itemModel
            } else {
                "[L]<b>${it.name}</b>\n[L] x${it.count}[R]" + customCurrency.formatPrice(currency, totalPrice.toString(), showCurrencySymbol = false) + "\n" + itemModel
            }
        }

        if (order.type == TypeOrder.DELIVERY || order.type == TypeOrder.PICKUP_DELIVERY) {
            val deliveryPrice = customCurrency.formatPrice(currency, details.deliveryData?.normalPrice.toString(), showCurrencySymbol = false)
            // The radius is shown with two decimals, e.g. 3.0 becomes "x3.00Km".
            val deliveryText = String.format("%.2f", details.deliveryData?.normalRadius)
            val extraByKm = details.deliveryData?.extraPrice ?: 0f
            txt += space(size.lineCharacters)
            txt += "[L]${getString(R.string.delivery_fees_label_standard_fees)}\n[L]  x${deliveryText}Km [R]$deliveryPrice\n"
            // The surcharge line appears only when the extra price is positive.
            if (extraByKm > 0) {
                val extraByKmPrice = customCurrency.formatPrice(currency, extraByKm.toString(), showCurrencySymbol = false)
                val extraByKmText = String.format("%.2f", details.deliveryData?.extraByKm)
                txt += "[L]${getString(R.string.delivery_fees_label_surcharge)}\n[L]  x${extraByKmText}Km [R]$extraByKmPrice\n"
            }
        }

        txt += space(size.lineCharacters)
        // The total repeats the raw currency code in parentheses before the formatted amount.
        txt += "[R]${getString(R.string.order_label_total)} (" + details.currency + "):[R]" + customCurrency.formatPrice(currency, details.totalPrice.toString(), showCurrencySymbol = false) + "\n"

        // Ends the ticket right after the total unless client info exists with a name or a
        // message.
        if (details.clientInfo == null || (details.clientInfo.message.isNullOrEmpty().not() || details.clientInfo.name.isNullOrEmpty().not()).not()) {
            return txt
        }

        txt += space(size.lineCharacters)
        txt += "[L]<b>${getString(R.string.order_observations_title)}</b>\n"
        if (details.clientInfo.name.isNullOrEmpty().not()) {
            txt += "[L]${details.clientInfo.name}\n"
        }
        if (details.clientInfo.message.isNullOrEmpty().not()) {
            txt += "[L]${details.clientInfo.message}\n"
        }
        return txt
    }

    /**
     * Lowercased payment method id, or "" when the order has no payment method.
     */
    private fun getPaymentMethod(
        details: DetailsOrder
    ): String =
        details.payMethod?.let {
            it.id.lowercase()
        } ?: ""

    /**
     * For CASH only: a positive change is formatted as a price, exactly zero gives the "no change"
     * label, and any other case gives null.
     */
    private fun getCashChange(
        currency: LocalCurrency,
        details: DetailsOrder
    ): String? =
        if (details.payMethod?.id == "CASH" &&
            details.payMethod?.change != null &&
            details.payMethod?.change!! > 0
        ) {
            customCurrency.formatPrice(
                currency,
                details.payMethod?.change.toString())
        } else if (details.payMethod?.id == "CASH" &&
            details.payMethod?.change != null &&
            details.payMethod?.change!! == 0f
        ) {
            getString(R.string.payment_label_no_change)
        } else {
            null
        }

    /**
     * A null or empty timestamp, or one whose conversion throws, yields only a newline, so the
     * header line still ends.
     */
    private fun getDateLine(
        createAt: String?
    ): String =
        if (createAt.isNullOrEmpty()) {
            "\n"
        } else {
            runCatching {
                "[C]${createAt.isoTimeToPrint()}\n\n"
            }.getOrElse { "\n" }
        }

    /**
     * A null or unknown currency code maps to LocalCurrency.NONE, because valueOf throws on names
     * that are not entries.
     */
    private fun getCurrency(currency: String?): LocalCurrency =
        currency?.let {
            try {
                LocalCurrency.valueOf(it)
            } catch (e: Exception) {
                LocalCurrency.NONE
            }
        } ?: LocalCurrency.NONE

    private fun getString(res: Int): String =
        appContext.getString(res)

    /**
     * Resolves a string resource with one format argument filled in.
     */
    private fun getString(res: Int, s: String): String =
        appContext.getString(res, s)
}
