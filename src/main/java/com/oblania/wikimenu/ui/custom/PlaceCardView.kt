package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.location.PlacesInfo
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip

/**
 * Card with the place picked on the map: its name, address and coordinates, and a button that
 * hands the place to the click action.
 */
class PlaceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    var placeInfo: PlacesInfo? = null
        private set

    private val name: TextView
    private val address: Chip
    private val geoPoint: Chip
    private val done: MaterialButton

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_place_info, this, true)
        name = findViewById(R.id.placeNameChip)
        address = findViewById(R.id.placeAddressChip)
        geoPoint = findViewById(R.id.placeGeoPointChip)
        done = findViewById(R.id.placeDoneButton)
    }

    fun setPlace(place: PlacesInfo) {
        // Kept so that the button hands over the latest place; a later setPlace replaces what a
        // click sends.
        placeInfo = place
        name.text = place.name
        address.text = place.address
        // Shown as given: a 0.0/0.0 place prints "0.0, 0.0" here, because nothing treats it as
        // "not set".
        geoPoint.text = "${place.latitude}, ${place.longitude}"
    }

    /**
     * Clicks before any setPlace do nothing.
     */
    fun setClickAction(function: (PlacesInfo) -> Unit) {
        // placeInfo is read at click time, so setPlace may come before or after this call.
        done.setOnClickListener { placeInfo?.let(function) }
    }
}
