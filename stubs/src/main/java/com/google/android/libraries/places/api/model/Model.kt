// Part of the Places stand-in (see api/Places.kt): the place values the app reads.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng
import java.util.UUID

class Place internal constructor(
    val id: String?, val name: String?, val address: String?, val latLng: LatLng?, val addressComponents: AddressComponents?
) {
    enum class Field { ID, NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG }
}

class AddressComponents internal constructor(private val list: List<AddressComponent>) {
    fun asList() = list
}

class AddressComponent internal constructor(val shortName: String?, val types: List<String>)

class AutocompletePrediction internal constructor(val placeId: String, private val primary: String, private val secondary: String) {
    /**
     * matchStyle is ignored; the Places SDK applies it to the matched parts of the text.
     */
    fun getPrimaryText(matchStyle: CharacterStyle?) = SpannableString(primary)
    fun getSecondaryText(matchStyle: CharacterStyle?) = SpannableString(secondary)
}

class PlaceLikelihood internal constructor(val place: Place, val likelihood: Double)

class AutocompleteSessionToken private constructor(private val id: String) {
    override fun toString() = id

    companion object {
        @JvmStatic
        fun newInstance() = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}

enum class TypeFilter { ADDRESS, ESTABLISHMENT }
