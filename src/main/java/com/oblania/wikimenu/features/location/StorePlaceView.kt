/*
 * A compound LinearLayout for editing a store's name, address, geopoint and currency, inflated
 * from custom_location_address. Text edits and currency picks rebuild a PlaceLocation through
 * getForm and pass it to the notifyFormChanged callback, and the create and publish buttons also
 * read getForm when clicked. setCreateForm and setEditForm load a PlaceStore through setForm.
 * setForm records it as placeSelected and raises isSettingForm, so the text-watcher calls fired by
 * its setText writes are ignored. The geopoint survives only while the typed address equals
 * placeSelected's address. The currency dropdown always lists every LocalCurrency except the one
 * just chosen.
 */
package com.oblania.wikimenu.features.location

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.PlaceLocation
import com.oblania.wikimenu.domine.PlaceStore
import com.oblania.wikimenu.domine.mapLocalCurrencyToDisplay
import com.oblania.wikimenu.domine.locale.mapStringToLocalCurrency
import com.oblania.wikimenu.ui.AfterTextChanged
import com.oblania.wikimenu.ui.custom.GeoPointView
import com.oblania.wikimenu.ui.setGone
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

class StorePlaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
)
    : LinearLayout(context, attrs, defStyleAttr), AfterTextChanged
{
    private var place: PlaceLocation? = null

    private val name: TextInputEditText
    private val address: TextInputEditText
    private val geoPointView: GeoPointView
    private val searchAction: MaterialButton
    private val publishAction: MaterialButton
    private val createAction: MaterialButton
    private val currencyAuto: AutoCompleteTextView
    // Assigned by setCurrencyOptions during init, so it is set before any click can reach it.
    private lateinit var adapterCurrency: ArrayAdapter<String>
    private var isEdit = false
    // True only inside setForm; it guards afterTextChanged against reacting to programmatic text
    // writes.
    private var isSettingForm = false

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_location_address, this, true)
        name = findViewById(R.id.editLocationEditText)
        address = findViewById(R.id.editLocationAddressText)
        geoPointView = findViewById(R.id.locationEditGeoPoint)
        searchAction = findViewById(R.id.editLocationSearchButton)
        publishAction = findViewById(R.id.editPublishButton)
        createAction = findViewById(R.id.editCreateButton)
        name.addTextChangedListener(this)
        address.addTextChangedListener(this)
        currencyAuto = findViewById(R.id.currencyAuto)
        setSelectedCurrency(LocalCurrency.NONE)
        setCurrencyOptions(LocalCurrency.NONE)
        // A picked item is mapped back from its display text. Then the option list is rebuilt
        // without it, and the updated form is reported.
        currencyAuto.setOnItemClickListener { _, child, _, _ ->
            val textView = child as TextView
            mapStringToLocalCurrency(context, textView.text.toString()).let { currency ->
                setCurrency(currency)
                val forms = getForm()
                notifyFormChanged?.invoke(forms)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // While a place is being loaded, edits must not zero its geopoint or notify listeners.
        if(isSettingForm) return
        // Keep the selected place's geopoint only while the address still matches it
        val placeForm = getForm().let { pl ->

           if(pl.address != placeSelected?.address) pl.copy(latitude = 0.0, longitude = 0.0).also {
              setGeopoint(it)
           }
            else pl.copy(
                latitude = placeSelected?.latitude ?: 0.0,
                longitude = placeSelected?.longitude ?: 0.0
            ).also {
                setGeopoint(it)
            }
        }
        // The edited flag defaults to false here, so any edit disables publish until
        // setPublish(true) is called again.
        setButtons(placeForm)

        notifyFormChanged?.invoke(placeForm)
    }

    private var notifyFormChanged: ((PlaceStore) -> Unit)? = null

    fun setOnFormChange(function: (PlaceStore) -> Unit) {
        notifyFormChanged = function
    }

    fun setOnClickSearch(function: () -> Unit) {
        searchAction.setOnClickListener { function.invoke() }
    }

    fun setOnClickCreate(function: (PlaceStore) -> Unit) {
        createAction.setOnClickListener { function.invoke(getForm()) }
    }

    fun setOnClickPublish(function: (PlaceStore) -> Unit) {
        publishAction.setOnClickListener { function.invoke(getForm()) }
    }

    // Create mode loads the converted place; edit mode, below, loads the given place unchanged.
    fun setCreateForm(place: PlaceStore) {
        notifyEditView(false)
        setForm(toForm(place))
    }
    fun setEditForm(current: PlaceStore) {
        notifyEditView(true)
        setForm(current)
    }
    // The last loaded place; both the geopoint check and setPublish compare or act against it.
    private var placeSelected: PlaceStore? = null
    private fun setForm(placeForm: PlaceStore) {
        isSettingForm = true
        placeSelected = placeForm
        // Only differing text is rewritten, which limits watcher churn.
        if(placeForm.name != name.text.toString()) name.setText(placeForm.name)
        if(placeForm.address != address.text.toString()) address.setText(placeForm.address)
        setGeopoint(placeForm)
        setButtons(placeForm)
        setCurrency(placeForm.currency)
        isSettingForm = false
    }

    private fun setCurrency(currency: LocalCurrency) {
        setSelectedCurrency(currency)
        setCurrencyOptions(currency)

    }

    fun setPublish(isPublish: Boolean) {
        // Does nothing until a form has been loaded.
        placeSelected?.also { place -> setButtons(place, isPublish) }
    }
    // Shows publish in edit mode and create otherwise, via opposite setGone flags.
    private fun notifyEditView(edit: Boolean) {
        this.isEdit = edit
        setGone(publishAction, !edit)
        setGone(createAction, edit)
    }
    private fun setButtons(placeForm: PlaceStore, edited: Boolean = false) {

        // Both buttons need a non-empty name and address. For example, name "Cafe" with an empty
        // address disables both. Publish also needs the edited flag.
        createAction.isEnabled = checkMinForm(placeForm)
        publishAction.isEnabled = edited && checkMinForm(placeForm)
    }

    private fun setGeopoint(placeForm: PlaceStore) {
        geoPointView.setGeopoint(
            latitude = placeForm.latitude,
            longitude = placeForm.longitude
        )
    }

    private fun getForm(): PlaceLocation {
        val n = name.text.toString()
        val addr = address.text.toString()
        // A missing geopoint becomes 0.0/0.0, and the currency is parsed back from the dropdown's
        // display text.
        val lat = geoPointView.getGeoPoint()
        val currency = mapStringToLocalCurrency(context, currencyAuto.text.toString())
        return PlaceLocation(n, addr, lat?.latitude ?: 0.0, lat?.longitude ?: 0.0, currency = currency)
    }

    private fun checkMinForm(placeForm: PlaceStore): Boolean {
        return placeForm.name.isNotEmpty() && placeForm.address.isNotEmpty()
    }

    fun setCurrencyOptions(currency: LocalCurrency) {
        // The current currency is excluded. Picking NONE therefore offers every other
        // LocalCurrency value.
        val options = LocalCurrency.values().filter { it != currency }.map { mapLocalCurrencyToDisplay(context,it) }
        adapterCurrency = ArrayAdapter(
            context,
            R.layout.item_currency,
            options
        )
        currencyAuto.setAdapter(adapterCurrency)
    }

    private fun setSelectedCurrency(currency: LocalCurrency) {
        mapLocalCurrencyToDisplay(context, currency).also {
            // For any currency other than NONE, the field is rewritten only when its text differs
            // from the display string. For NONE, that display string is compared against an empty
            // string instead of the field's text.
            if((if(currency == LocalCurrency.NONE) "" else currencyAuto.text.toString()) != it) currencyAuto.setText(it)
        }
    }

}
