/*
 * A place-search panel that inflates its layout, wires a results list, two filter chips and a
 * not-found panel, and reports user actions through callbacks the host assigns. Typing reaches
 * onQuery only while the field's text watcher is attached. Gaining focus attaches it through
 * open(), and close() detaches it before clearing the text, so clearing does not send a query.
 * Results come back through update(), which chooses between the help card, the list and the
 * not-found panel. The lateinit callbacks must be set before the field gains focus, a result is
 * clicked or back is pressed.
 */
package com.oblania.wikimenu.features.places

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.PlaceInfo
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setMultilineTextNextAction
import com.oblania.wikimenu.ui.setVisible
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

class SearchPlaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
),
    TextWatcher {

    private var toolbar: MaterialToolbar

    var adapter: PlaceSearchAdapter = PlaceSearchAdapter()
    /**
     * Reading any of these lateinit callbacks before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickPlace: (PlaceInfo) -> Unit
    lateinit var onClickBack: () -> Unit
    lateinit var onStart: () -> Unit
    lateinit var onQuery: (String) -> Unit
    private val listHelp: HelpEmptyListCardView
    private val countryChip: Chip
    private val businessChip: Chip

    val searchText: TextInputEditText

    private val recyclerView: RecyclerView

    private val listResults: View
    private val searchInput: TextInputLayout

    private val addressNotFoundView: AddressNotFoundView

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_place_search, this, true)
        toolbar = findViewById(R.id.searchPlaceToolbar)
        listHelp = findViewById(R.id.searchPlaceHelp)

        countryChip = findViewById(R.id.placeSearchCountryChip)
        businessChip = findViewById(R.id.placeSearchBusinessChip)
        countryChip.isChecked = false

        searchText = findViewById(R.id.searchEditText)
        searchInput = findViewById(R.id.searchInputText)

        searchText.setMultilineTextNextAction(2)

        // The watcher is not attached yet, so this clear does not call onQuery.
        searchText.text = null

        recyclerView = findViewById(R.id.searchRecyclerView)

        recyclerView.adapter = adapter
        adapter.setOnClickItem { placesInfo ->
            close()
            onClickPlace(placesInfo)
        }
        adapter.setOnClickAction { item, placesInfo ->
            onClickAction?.invoke(item, placesInfo)
        }

        listResults = findViewById(R.id.listResults)

        searchText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                open()
                // This is true when the text is null or empty, so onStart runs only when focus
                // arrives on a blank field.
                if (searchText.text?.isEmpty() != false) {
                    onStart()
                }
            }
        }
        setVisible(countryChip, false)
        setVisible(businessChip, false)
        // This starts the panel hidden with no watcher attached, so typing before focus sends no
        // query.
        close()

        addressNotFoundView = findViewById(R.id.statusSearch)
        setVisible(addressNotFoundView, false)
        addressNotFoundView.newSearchAction.setOnClickListener {
            startSearch()
        }

        toolbar.setNavigationOnClickListener {
            onClickBack.invoke()
        }
    }

    /**
     * It is declared after init, but the init lambda reads it only when an action fires after
     * construction, by which time this null has been assigned.
     */
    var onClickAction: ((MenuItem?, PlaceInfo) -> Unit)? = null

    fun close() {
        setGone(listResults, true)
        // The watcher must be removed before setText(""), or the clear would call onQuery("").
        searchText.removeTextChangedListener(this)

        searchText.setText("")
        searchText.clearFocus()
        setGone(listResults, true)
    }

    fun open() {
        // Removing before adding keeps a single registration when focus returns, which would
        // otherwise call onQuery twice per keystroke.
        searchText.removeTextChangedListener(this)
        searchText.addTextChangedListener(this)
    }

    fun update(list: List<PlaceInfo>) {
        adapter.update(list)
        setVisible(listResults, true)
        // For an empty list with blank text, the help card shows. For an empty list after typing
        // "pizza", the not-found message shows. For any results, the list shows with the
        // no-more-results message below it.
        if (list.isEmpty() && searchText.text?.isNotEmpty() != true) {
            setVisible(listHelp, true)
            setVisible(recyclerView, false)
            setVisible(addressNotFoundView, false)
        } else if (list.isEmpty() && searchText.text?.isNotEmpty() == true) {
            setVisible(listHelp, false)
            setVisible(recyclerView, false)
            setVisible(addressNotFoundView, true)
            addressNotFoundView.setMessage(R.string.place_address_not_found)
        } else {
            setVisible(listHelp, false)
            setVisible(recyclerView, true)
            setVisible(addressNotFoundView, true)
            addressNotFoundView.setMessage(R.string.place_address_not_more_results)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This reads the whole field rather than the changed span in s.
        onQuery(searchText.text.toString())
    }

    override fun afterTextChanged(s: Editable?) {
    }

    fun setCountry(language: String, countryCode: String?) {
        if (countryCode == null) {
            setVisible(countryChip, false)
        } else {
            setVisible(countryChip, true)
            // displayCountry names the country in the device's default locale, not in the given
            // language.
            val locale = Locale(language, countryCode)
            countryChip.text = locale.displayCountry
            // If a listener is set through setOnClickCountry, changing the checked state here
            // calls it as well.
            countryChip.isChecked = true
        }
    }

    fun setBusiness(business: Boolean) {
        setVisible(businessChip, true)
        businessChip.isChecked = business
    }

    fun setOnClickCountry(function: (Boolean, String) -> Unit) {
        countryChip.setOnCheckedChangeListener { _, checked ->
            val query = searchText.text.toString()
            function(checked, query)
        }
    }

    fun setOnClickBusiness(function: (Boolean, String) -> Unit) {
        businessChip.setOnCheckedChangeListener { _, checked ->
            val query = searchText.text.toString()
            function(checked, query)
        }
    }

    fun startSearch() {
        update(emptyList())
        // If the watcher is attached, this clear calls onQuery with an empty string.
        searchText.text = null
    }

    fun setOnClickAdjustInMap(function: (String) -> Unit) {
        addressNotFoundView.adjustAction.setOnClickListener {
            // The current query is passed on so the host can adjust the place on the map.
            val query = searchText.text.toString()
            function(query)
        }
    }
}
