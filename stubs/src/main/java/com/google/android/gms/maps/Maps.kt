// A plain stand-in for the Maps SDK classes the app calls, for local runs and tests: Google's map
// renderer isn't available here. The map shows nothing, but it takes the camera and the markers the
// app sets and reports them back (cameraPosition, markers).
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

open class SupportMapFragment : Fragment() {
    private val map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context)

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}

class UiSettings internal constructor() {
    var isScrollGesturesEnabled = true
}

class GoogleMap internal constructor() {
    /**
     * Fixed here; the Maps SDK's maximum varies with map type and place shown.
     */
    val maxZoomLevel = 21f
    val minZoomLevel = 2f
    var isMyLocationEnabled = false
    val uiSettings = UiSettings()
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), minZoomLevel)
        private set
    val markers = mutableListOf<Marker>()

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.move(cameraPosition)
    }

    /**
     * Jumps at once; the Maps SDK animates the camera over time.
     */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun addMarker(options: MarkerOptions) = Marker(options.position, options.title).also { markers.add(it) }

    fun clear() = markers.clear()
}

class CameraUpdate internal constructor(internal val move: (CameraPosition) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate { CameraPosition(latLng, it.zoom) }

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { CameraPosition(latLng, zoom) }

    @JvmStatic
    fun newCameraPosition(position: CameraPosition) = CameraUpdate { position }
}
