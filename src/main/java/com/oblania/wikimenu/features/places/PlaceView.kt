/*
 * Compound form view that inflates the place editor layout, fills its fields from a PlaceEntity
 * and rebuilds a PlaceEntity from whatever is typed. Every edit to any watched field runs
 * afterTextChanged, which reads the whole form through getForm and hands the result to the
 * callback from setOnFormChange. That callback must therefore be set before any text changes,
 * setPlace included.
 */
package com.oblania.wikimenu.features.places

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.place.PlaceEntity
import com.oblania.wikimenu.domine.place.PlaceType
import com.oblania.wikimenu.ui.AfterTextChanged
import com.oblania.wikimenu.ui.custom.EditPhoneView
import com.oblania.wikimenu.ui.custom.actions.InfoWithActionView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class PlaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), AfterTextChanged {

    private lateinit var name: TextInputEditText
    private lateinit var address: TextInputEditText
    private lateinit var details: TextInputEditText
    private lateinit var detailsInput: TextInputLayout
    private lateinit var latidude: TextInputEditText
    private lateinit var longitude: TextInputEditText
    private lateinit var phone: EditPhoneView
    private lateinit var info: InfoWithActionView
    /**
     * Set only through setOnFormChange; because it is lateinit, reading it in afterTextChanged
     * before that call throws.
     */
    private lateinit var notifyFormChanged: (PlaceEntity) -> Unit

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_place, this, true)
        name = findViewById(R.id.placeNameEdit)
        address = findViewById(R.id.placeAddressEdit)
        details = findViewById(R.id.placeDetailsEdit)
        detailsInput = findViewById(R.id.placeDetailsInput)
        latidude = findViewById(R.id.placeLatitudeEdit)
        longitude = findViewById(R.id.placeLongitudeEdit)
        phone = findViewById(R.id.placePhoneEdit)
        info = findViewById(R.id.placeSearchInfo)
        // The view registers itself as the watcher of all six fields, so each keystroke in any of
        // them yields one full-form callback.
        name.addTextChangedListener(this)
        address.addTextChangedListener(this)
        latidude.addTextChangedListener(this)
        longitude.addTextChangedListener(this)
        phone.addTextChangedListener(this)
        details.addTextChangedListener(this)
    }

    fun setPlace(place: PlaceEntity) {
        // Without coordinates both fields are cleared with null instead of showing a number; each
        // setText below also fires the form callback.
        val lat = if (place.hasCoordinates()) place.latitude.toString() else null
        val lon = if (place.hasCoordinates()) place.longitude.toString() else null
        latidude.setText(lat)
        longitude.setText(lon)
        name.setText(place.name)
        address.setText(place.address)
        phone.setPhone(place)
        details.setText(place.details)
    }

    fun getForm(): PlaceEntity {
        val name = name.text.toString()
        val address = address.text.toString()
        val phone = phone.getPhone()
        val details = details.text.toString()
        // Blank or unparseable text, such as "12,5" with a comma, yields null and is stored as 0.0
        // below.
        val lat = latidude.text.toString().toDoubleOrNull()
        val lon = longitude.text.toString().toDoubleOrNull()
        // The first two arguments are empty strings and the type is always PICK_UP_POINT, so the
        // result carries only what the form shows.
        return PlaceEntity("", "", PlaceType.PICK_UP_POINT,
            name,
            address,
            lat ?: 0.0,
            lon ?: 0.0,
            details,
            phone = phone)
    }

    override fun afterTextChanged(s: Editable) {
        notifyFormChanged(getForm())
    }

    fun setOnFormChange(function: (PlaceEntity) -> Unit) {
        notifyFormChanged = function
    }

    fun setOnClickSearch(function: () -> Unit) {
        info.setOnClickAction(function)
    }

    /**
     * True tints the details box and moves focus there; false only resets the tint and leaves
     * focus where it is.
     */
    fun helpDetails(help: Boolean) {
        if (help) {
            detailsInput.setBoxBackgroundColor(context.getColor(R.color.colorErrorAlpha))
            details.requestFocus()
        } else {
            detailsInput.setBoxBackgroundColor(context.getColor(R.color.colorBackground))
        }
    }

}
