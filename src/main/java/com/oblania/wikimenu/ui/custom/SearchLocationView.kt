/*
 * Works like the map search bar but does not own its results list: the host passes the list
 * container and RecyclerView to setupList, which attaches the adapter and its click handling.
 * Focus calls open() to register this view as the text watcher. Each edit then sends the full text
 * to onTextSearch, update() fills and shows the list, and close() detaches the watcher and clears
 * the field.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.location.PlacesInfo
import com.oblania.wikimenu.ui.setGone
import com.google.android.material.textfield.TextInputEditText

class SearchLocationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), TextWatcher {

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_search_location, this, true)
    }

    private val searchText = findViewById<TextInputEditText>(R.id.searchEditText)
    private val buttonClose = findViewById<ImageButton>(R.id.searchCloseButton)
    private val adapter = SearchAdapter()
    /**
     * Only setupList sets these; close() and update() read listCard, so setupList must run before
     * either.
     */
    private lateinit var listCard: View
    private lateinit var recyclerView: RecyclerView
    lateinit var onCloseSearch: () -> Unit
    lateinit var onStartSearch: () -> Unit
    lateinit var onTextSearch: (String) -> Unit
    lateinit var onClickPlace: (PlacesInfo) -> Unit

    init {
        // Unlike close(), this leaves listCard alone, because setupList has not run yet during
        // construction.
        buttonClose.setGone(true)
        searchText.setText(null)
        searchText.setOnFocusChangeListener { _, b ->
            if (b) {
                open()

                if (searchText.text.isNullOrEmpty()) {
                    onStartSearch()
                }
            }
        }
        buttonClose.setOnClickListener {
            close()
            onCloseSearch()
        }
    }

    fun close() {
        buttonClose.setGone(true)
        listCard.setGone(true)

        // Detached before clearing, so emptying the field does not send an empty query.
        searchText.removeTextChangedListener(this)
        searchText.setText("")
        searchText.clearFocus()
    }

    fun open() {
        searchText.removeTextChangedListener(this)
        searchText.addTextChangedListener(this)

        buttonClose.setGone(false)
    }

    fun update(list: List<PlacesInfo>) {
        adapter.update(list)

        listCard.setGone(false)
    }

    fun setupList(parentList: View, recycler: RecyclerView) {
        this.listCard = parentList
        this.recyclerView = recycler

        recycler.adapter = adapter
        adapter.setOnClickItem { place ->
            close()
            onClickPlace(place)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextSearch(searchText.text.toString())

    }

    override fun afterTextChanged(s: Editable?) {

    }
}
