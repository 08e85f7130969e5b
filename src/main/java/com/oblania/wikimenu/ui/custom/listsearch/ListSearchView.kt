/*
 * A search bar over a results list. Focusing the field opens search mode, each text change sends
 * the full text to onQuery, and the host pushes matches back through update. Tapping a result
 * closes the bar before calling onClickPlace, while row menu actions go to onClickAction. open
 * attaches the text watcher and close detaches it before clearing the text, so clearing never
 * triggers a query. The lateinit callbacks must be assigned before the user interacts.
 */
package com.oblania.wikimenu.ui.custom.listsearch

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.PlaceInfo
import com.oblania.wikimenu.ui.custom.StatusProgressView
import com.oblania.wikimenu.ui.setGone
import com.google.android.material.textfield.TextInputEditText

@Deprecated("Use ListPlaceSearchView")
class ListSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), TextWatcher {

    // region Properties

    val searchText: TextInputEditText

    private val buttonClose: ImageButton

    private val buttonBack: ImageButton

    private val recyclerView: RecyclerView

    val status: StatusProgressView

    private val listResults: View

    /**
     * Forwarded to the current adapter so that holders show or hide their toolbar.
     */
    var showToolbarItem = false
        set(value) {
            field = value
            adapter.toolbar = value
        }

    /**
     * The RecyclerView is bound to this instance once in init, so assigning another adapter later
     * does not rebind it.
     */
    var adapter = SearchAdapter()

    // endregion

    // region INITIALIZE VIEW
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_list_search, this, true)
        searchText = findViewById(R.id.searchEditText)
        searchText.setText(null)
        buttonClose = findViewById(R.id.searchCloseButton)
        buttonBack = findViewById(R.id.searchBackButton)
        recyclerView = findViewById(R.id.searchRecyclerView)

        if (attrs != null) {
            setupAttrs(attrs)
        }
        recyclerView.adapter = adapter
        adapter.setOnClickItem { place ->
            close()
            onClickPlace(place)
        }
        adapter.setOnClickAction { item, placesInfo ->
            onClickAction?.invoke(item, placesInfo)
        }

        status = findViewById(R.id.statusSearch)
        listResults = findViewById(R.id.listResults)

        // onStart fires only when focus arrives on an empty field, for example after close has
        // cleared it.
        searchText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                open()
                if (searchText.text.isNullOrEmpty()) onStart()
            }
        }

        buttonClose.setOnClickListener {
            close()
            onClose()
        }

        buttonBack.setOnClickListener {
            onBack()
        }

        // Starts closed: list hidden, back button shown and no text watcher attached.
        close()
    }

    private fun setupAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ListSearchView, 0, 0)
        val searchHint = typedArray.getResourceId(0, 0)
        if (searchHint != 0) {
            searchText.setHint(searchHint)
        }
        typedArray.recycle()
    }
    // endregion

    // region FUNCTIONS

    lateinit var onClickPlace: (PlaceInfo) -> Unit

    lateinit var onStart: () -> Unit

    lateinit var onBack: () -> Unit

    lateinit var onClose: () -> Unit

    lateinit var onQuery: (String) -> Unit

    // Callback para ítems del menú/acciones
    var onClickAction: ((MenuItem?, PlaceInfo) -> Unit)? = null

    fun close() {
        buttonClose.setGone(true)
        buttonBack.setGone(false)
        listResults.setGone(true)
        searchText.removeTextChangedListener(this)
        // Runs after the watcher is removed, so clearing the text does not send an empty query.
        searchText.setText("")
        searchText.clearFocus()
        listResults.setGone(true)
        status.end()
    }

    /**
     * Removing first keeps the watcher registered at most once when focus is gained repeatedly.
     */
    fun open() {
        searchText.removeTextChangedListener(this)
        searchText.addTextChangedListener(this)
        buttonClose.setGone(false)
        buttonBack.setGone(true)
    }

    /**
     * Shows the results list even when the new list is empty.
     */
    fun update(list: List<PlaceInfo>) {
        adapter.update(list)
        listResults.setGone(false)
    }

    //endregion

    // region TEXTWATHER
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Uses the field's current text rather than the s argument.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val currentText = searchText.text.toString()
        onQuery(currentText)
    }

    override fun afterTextChanged(s: Editable?) {
    }
    //endregion

}
