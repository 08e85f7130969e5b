/*
 * Builds location card holders for a BaseItemCardAdapter, giving every holder the one QRCodeRender
 * the adapter was built with.
 */
package com.oblania.wikimenu.features.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

class ListLocationAdapter(
    private val qrCodeRender: QRCodeRender
) : BaseItemCardAdapter() {

    /**
     * Passes false for attachToRoot, so the inflated row gets parent's layout params but is not
     * added to parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationHolder =
        LocationHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_location, parent, false),
            qrCodeRender
        )
}
