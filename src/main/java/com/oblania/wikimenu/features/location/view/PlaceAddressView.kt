/*
 * A card that inflates its own layout and shows a place's name, address, details and formatted
 * phone, or an empty-state text instead. The edit and remove buttons and the geopoint chip start
 * hidden. setOnEdit shows or hides edit depending on whether a callback is passed. setPlace
 * decides when remove is visible, while setOnRemove only attaches its listener.
 */
package com.oblania.wikimenu.features.location.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.PlaceInfo
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.floatingactionbutton.FloatingActionButton

open class PlaceAddressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MaterialCardView(context, attrs, defStyleAttr) {

    private val placeEmpty: TextView
    val phone: Chip
    val geopoint: Chip
    private val name: TextView
    val address: TextView
    val details: TextView

    private val actionEdit: FloatingActionButton
    private val actionRemove: FloatingActionButton

    init {
        // Inflating with attachToRoot true makes the layout's views children of this card, which
        // the findViewById lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.custom_place_address, this, true)
        placeEmpty = findViewById(R.id.placeEmpty)
        phone = findViewById(R.id.placePhone)
        geopoint = findViewById(R.id.placeGeopoint)
        name = findViewById(R.id.placeName)
        address = findViewById(R.id.placeAddress)
        details = findViewById(R.id.placeDetails)
        actionEdit = findViewById(R.id.placeEditAddressAction)
        actionRemove = findViewById(R.id.placeRemoveAction)

        setVisible(actionEdit, false)
        setVisible(actionRemove, false)
        setVisible(geopoint, false)
    }

    /**
     * A null callback hides the button but leaves any listener attached earlier in place.
     */
    fun setOnEdit(function: (() -> Unit)?) {
        setVisible(actionEdit, function != null)
        if (function == null) return
        actionEdit.setOnClickListener { function() }
    }

    fun setOnRemove(function: (() -> Unit)?) {
        if (function == null) return
        actionRemove.setOnClickListener { function() }
    }

    fun setPlace(placeInfo: PlaceInfo?) {
        // A missing place and a place that is not a full address are treated alike, showing only
        // the empty text.
        if (placeInfo == null || !placeInfo.isFullAddress()) {
            setVisible(placeEmpty, true)
            setVisible(name, false)
            setVisible(address, false)
            setVisible(details, false)
            setVisible(phone, false)
            setVisible(actionRemove, false)
        } else {
            setVisible(actionRemove, true)
            setVisible(placeEmpty, false)
            name.text = placeInfo.name
            // Each field is hidden when its value is null or empty, so a place with only an
            // address shows just that line.
            setVisible(name, !placeInfo.name.isNullOrEmpty())
            address.text = placeInfo.address
            setVisible(address, !placeInfo.address.isNullOrEmpty())
            details.text = placeInfo.details
            setVisible(details, !placeInfo.details.isNullOrEmpty())
            // A null phone skips formatting and yields null, which hides the chip.
            val phoneValue = placeInfo.phone?.toFormatPhone()
            phone.text = phoneValue
            setVisible(phone, !phoneValue.isNullOrEmpty())
        }
    }

}
