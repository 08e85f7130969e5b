/*
 * Material card that shows one PlaceAddress as a form and reports edits as new PlaceAddress
 * copies. setPlace stores the place, applies PlaceCardActions to choose which fields show and
 * which are required, then fills the fields. Each text change in the details, name, phone or
 * address field runs afterTextChanged, which rebuilds the form with getForm and passes it to
 * onChangeFormListener. The three click setters hand the same rebuilt form to their callbacks.
 */
package com.oblania.wikimenu.features.places

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.place.PlaceAddress
import com.oblania.wikimenu.ui.AfterTextChanged
import com.oblania.wikimenu.ui.custom.EditPhoneView
import com.oblania.wikimenu.ui.setAccentEnable
import com.oblania.wikimenu.ui.setBgResourcesTint
import com.oblania.wikimenu.ui.setMultilineTextNextAction
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class AddressCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr), AfterTextChanged {

    /**
     * Gets a freshly built PlaceAddress after every text change, including those caused by
     * setPlace filling the fields.
     */
    var onChangeFormListener: ((PlaceAddress) -> Unit)? = null

    /**
     * Must stay above the view properties: Kotlin runs initializers in declaration order, so the
     * findViewById lookups below need the layout inflated first.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_place_search_info, this, true)
    }

    private val nameInput: TextInputLayout = findViewById(R.id.placeNameInput)
    private val nameEdit: TextInputEditText = findViewById(R.id.placeNameEditText)
    private val addressEdit: TextInputEditText = findViewById(R.id.placeAddressEditText)
    private val addressInput: TextInputLayout = findViewById(R.id.placeAddressInput)
    private val detailsEdit: TextInputEditText = findViewById(R.id.placeDetailsEditText)
    private val detailsInput: TextInputLayout = findViewById(R.id.placeDetailsInput)
    private val phoneEdit: EditPhoneView = findViewById(R.id.placePhoneView)
    private val address: TextView = findViewById(R.id.placeAddressChip)
    private val geo: Chip = findViewById(R.id.placeGeoPointChip)
    private val actionDone: MaterialButton = findViewById(R.id.placeDoneAction)
    private val actionAdjustMap: MaterialButton = findViewById(R.id.placeEditGeopointAction)
    private val actionEditAddress: FloatingActionButton = findViewById(R.id.placeEditAddressAction)

    /**
     * Last place given to setPlace; getForm copies it so fields the form never edits carry over.
     */
    var placeInfo: PlaceAddress? = null
        get() = field
        private set

    /**
     * True when the address is typed in addressInput; when false, the address shows read-only and
     * getForm keeps the stored value.
     */
    private var isAddressEnable = false
    private var isHelpDetails = false

    init {
        detailsEdit.setMultilineTextNextAction(3)
        addressEdit.setMultilineTextNextAction(3)
        // Registering on all four fields makes any keystroke or setText push a new form to
        // onChangeFormListener.
        detailsEdit.addTextChangedListener(this)
        nameEdit.addTextChangedListener(this)
        phoneEdit.addTextChangedListener(this)
        addressEdit.addTextChangedListener(this)
    }

    fun setPlace(place: PlaceAddress, actions: PlaceCardActions) {
        // Assigned first so the change callbacks fired by the setText calls below build forms from
        // this place.
        this.placeInfo = place
        // Runs before the fields are filled so isAddressEnable already decides whether
        // place.address goes to the editable field or the read-only text.
        setAction(actions)
        if (isAddressEnable)
            addressEdit.setText(place.address)
        else
            address.text = place.address
        geo.text = place.getStringGeopoint()
        phoneEdit.setPhone(place.phone)
        nameEdit.setText(place.name)
        detailsEdit.setText(place.details)
    }

    private fun setAction(actions: PlaceCardActions) {
        // The address is always marked required; name and phone follow actions.
        setRequiresAddress(true)
        setActionEnable(actions.done)
        setRequiresName(actions.requiresName)
        setRequiresPhone(actions.requiresPhone)
        setEnableName(actions.nameEnable)
        setEnablePhone(actions.phoneEnable)
        setEnableAddress(actions.addressEnable)
        actionEditAddress.setVisible(actions.editAddressEnable)
    }

    fun setActionEnable(enable: Boolean) {
        actionDone.setAccentEnable(enable)
    }

    fun setClickDone(callback: (PlaceAddress) -> Unit) {
        actionDone.setOnClickListener {
            callback(getForm())
        }
    }

    fun setClickEditAdjustMap(callback: (PlaceAddress) -> Unit) {
        actionAdjustMap.setOnClickListener {
            callback(getForm())
        }
    }

    fun setClickEditAddress(callback: (PlaceAddress) -> Unit) {
        actionEditAddress.setOnClickListener {
            callback(getForm())
        }
    }

    /**
     * Reads the current inputs over a copy of the stored place, or over a default PlaceAddress
     * before setPlace. Example: with isAddressEnable false and stored address "Main St", the
     * result keeps "Main St" whatever addressEdit holds.
     */
    private fun getForm(): PlaceAddress {
        val details = "${detailsEdit.text}"
        val name = "${nameEdit.text}"
        val phone = phoneEdit.getPhone()
        val editAddress = placeInfo?.copy() ?: PlaceAddress()
        return editAddress.copy(
            details = details,
            name = name,
            address = if (isAddressEnable) "${addressEdit.text}" else editAddress.address,
            phone = phone
        )
    }

    override fun afterTextChanged(editable: Editable?) {
        onChangeFormListener?.invoke(getForm())
        // Clears the help tint on the first change that leaves details non-empty; edits to other
        // fields keep it while details stay empty.
        if (isHelpDetails) {
            if (detailsEdit.text?.isNotEmpty() == true) {
                detailsEdit.setBgResourcesTint(R.color.colorBackground)
                isHelpDetails = false
            }
        }
    }

    private fun setRequiresAddress(isRequires: Boolean) {
        // Removing every asterisk before adding one keeps a single marker across calls: "*Address"
        // becomes "Address", then "*Address" again.
        val hint = "${addressEdit.hint}".replace("*", "")
        if (isRequires)
            addressEdit.hint = "*$hint"
        else addressEdit.hint = hint
    }

    private fun setRequiresName(isRequires: Boolean) {
        val hint = "${nameEdit.hint}".replace("*", "")
        if (isRequires)
            nameEdit.hint = "*$hint"
        else nameEdit.hint = hint
    }

    private fun setRequiresPhone(isRequires: Boolean) {
        phoneEdit.setRequiresNumber(isRequires)
    }

    private fun setEnableName(isEnable: Boolean) {
        nameEdit.setVisible(isEnable)
    }

    private fun setEnablePhone(isEnable: Boolean) {
        phoneEdit.setVisible(isEnable)
    }

    /**
     * Shows exactly one of the address text and the address input, and records which one getForm
     * reads.
     */
    private fun setEnableAddress(isEnable: Boolean) {
        isAddressEnable = isEnable
        address.setVisible(!isEnable)
        addressInput.setVisible(isEnable)
    }

    /**
     * Tints details only while empty; afterTextChanged removes the tint once text arrives.
     */
    fun setHelpDetails() {
        if (detailsEdit.text.isNullOrEmpty()) {
            detailsEdit.setBgResourcesTint(R.color.colorErrorAlpha)
            isHelpDetails = true
        }
    }
}
