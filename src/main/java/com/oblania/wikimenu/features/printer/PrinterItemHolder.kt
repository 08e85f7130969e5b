/*
 * Fills one list row from a PrinterItem: address, name, icon with tinted background, device class
 * with status, and paper width. The observer must be a PrinterAdapterObserver. Flipping the switch
 * reports a copy of the item with the new selection, and tapping the icon card reports the item
 * for size selection. Listeners are set again on each bind, so a reused row reports only its
 * current item.
 */
package com.oblania.wikimenu.features.printer

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.custom.ItemHolder
import com.oblania.wikimenu.ui.custom.ItemObserver
import com.oblania.wikimenu.ui.setBgResourcesTint
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial

open class PrinterItemHolder(
    view: View,
) : ItemHolder<PrinterItem>(view) {
    private val infoView = view.findViewById<TextView>(R.id.printerInfoText)
    private val addressView = view.findViewById<TextView>(R.id.printerAddressText)
    private val switchView = view.findViewById<SwitchMaterial>(R.id.printerSwitch)
    private val icon = view.findViewById<ImageView>(R.id.printerIconImage)
    private val sizeView = view.findViewById<TextView>(R.id.printerSize)
    private val printerCad = view.findViewById<MaterialCardView>(R.id.printerIcon)


    override fun bindItem(list: List<PrinterItem>, position: Int, observer: ItemObserver) {
        // The cast throws ClassCastException for any other observer type; after it, observer is
        // smart-cast for the callbacks below.
        observer as PrinterAdapterObserver
        val item = list[position]
        val deviceInfo = item.deviceInfo
        addressView.text = deviceInfo.address
        switchView.text = deviceInfo.name
        icon.setImageResource(item.toIcon())
        icon.setBgResourcesTint(item.toResColor())
        infoView.text = "${deviceInfo.majorDeviceClass}-${deviceInfo.minorDeviceClass}: ${item.statusPrinter ?: ""}"
        // Removing the listener first stops the programmatic isChecked change from firing the
        // previous item's callback on a reused row.
        switchView.setOnCheckedChangeListener(null)
        if (switchView.isChecked != item.settings.selected) {
            switchView.isChecked = item.settings.selected
        }
        switchView.setOnCheckedChangeListener { compoundButton, b ->
            if (item.settings.selected != b)
                observer.onChangeItemPrinter(item.copy(settings = item.settings.copy(selected = b)))
        }
        sizeView.text = item.settings.size.toDisplayWidthMm("")
        printerCad.setOnClickListener {
            observer.onClickPrinterSize(item)
        }

    }
}
