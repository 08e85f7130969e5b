/*
 * The view keeps the shown coordinates and the LatLng that getGeoPoint returns in step through
 * setGeopoint, the only method that writes them. The init block calls it with 0.0/0.0, so a new
 * view starts in the "not set" state. In that state the search hint shows and the coordinate text
 * is hidden.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.setVisible
import com.google.android.gms.maps.model.LatLng

/**
 * Shows the coordinates of a place, or a hint to search the place while it has none. Coordinates
 * of 0.0/0.0 mean "not set", as in the place models.
 */
class GeoPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val geoPointText: TextView
    private val statusIcon: AppCompatImageView
    private val statusMessage: TextView
    /**
     * This is null exactly when the text below is empty and the search hint is visible.
     */
    private var geoPoint: LatLng? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_geo_point, this, true)
        geoPointText = findViewById(R.id.geoPointText)
        statusIcon = findViewById(R.id.statusIcon)
        statusMessage = findViewById(R.id.statusMessageText)
        // This puts the view into the "not set" state before any caller supplies a point.
        setGeopoint(0.0, 0.0)
    }

    fun setGeopoint(latitude: Double, longitude: Double) {
        // Either coordinate being nonzero counts as set. For example, (0.0, 12.5) is shown, while
        // (0.0, 0.0) is treated as no point.
        val isSet = latitude != 0.0 || longitude != 0.0
        geoPoint = if (isSet) LatLng(latitude, longitude) else null
        // The text is shown raw, with no rounding, so (4.6, -74.1) appears as "4.6, -74.1".
        geoPointText.text = if (isSet) "$latitude, $longitude" else ""
        geoPointText.setVisible(isSet)
        statusIcon.setImageResource(
            if (isSet) R.drawable.ic_geopoint else R.drawable.ic_baseline_not_listed_location_24
        )
        // The hint text is set on every call but becomes visible only while no point is set.
        statusMessage.setText(R.string.places_info_search_place)
        statusMessage.setVisible(!isSet)
    }

    /**
     * Null while no coordinates are set.
     */
    fun getGeoPoint(): LatLng? = geoPoint
}
