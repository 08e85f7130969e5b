/*
 * Runs a map search bar with its own results list. Focusing the field calls open(), which
 * registers this view as the text watcher, so every edit sends the full text to onQuery; update()
 * fills the adapter and shows the results. Picking a result or pressing close calls close(), which
 * detaches the watcher, clears the text and focus, and ends the status view. The host must assign
 * the lateinit callbacks before any focus, click or edit reaches them.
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

class MapSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), TextWatcher {

    /**
     * Runs before the property initializers below, so the inflated children already exist when
     * they call findViewById.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_map_search, this, true)
    }

    private val searchText = findViewById<TextInputEditText>(R.id.searchEditText)
    private val buttonClose = findViewById<ImageButton>(R.id.searchCloseButton)
    private val buttonBack = findViewById<ImageButton>(R.id.searchBackButton)
    private val adapter = SearchAdapter()
    private val recyclerView: RecyclerView = findViewById(R.id.searchRecyclerView)
    private val status: StatusProgressView = findViewById(R.id.statusSearch)
    private val listResults: View = findViewById(R.id.listResults)
    
    lateinit var onBack: () -> Unit
    lateinit var onClose: () -> Unit
    lateinit var onStart: () -> Unit
    lateinit var onQuery: (String) -> Unit
    lateinit var onClickPlace: (PlacesInfo) -> Unit

    init {
        searchText.setText(null)
        recyclerView.adapter = adapter
        // close() runs before onClickPlace, so the field is already emptied when the host receives
        // the place.
        adapter.setOnClickItem { p ->
            close()
            onClickPlace(p)
        }
        searchText.setOnFocusChangeListener { _, b ->
            if (b) {
                open()

                // Only an empty field triggers onStart; refocusing while text remains does not.
                if (searchText.text.isNullOrEmpty()) {
                    onStart()
                }
            }
        }
        buttonClose.setOnClickListener {
            close()
            onClose()
        }
        buttonBack.setOnClickListener {
            onBack()
        }
        // Starts in the closed state; close() invokes none of the callbacks, so it can run before
        // the host assigns them.
        close()
    }

    fun getStatus(): StatusProgressView{
        return status
    }

    fun getSearchText(): TextInputEditText{
       return searchText
    }

    fun close() {
        buttonClose.setGone(true)
        buttonBack.setGone(false)
        listResults.setGone(true)

        // The watcher is detached before clearing, so setText("") does not call onQuery with an
        // empty string.
        searchText.removeTextChangedListener(this)
        searchText.setText("")
        searchText.clearFocus()

        listResults.setGone(true)
        status.end()
    }

    fun open() {
        // Removing first keeps a single registration when focus is gained again.
        searchText.removeTextChangedListener(this)
        searchText.addTextChangedListener(this)

        buttonClose.setGone(false)
        buttonBack.setGone(true)
    }

    fun update(list: List<PlacesInfo>) {
        adapter.update(list)
        listResults.setGone(false)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onQuery(searchText.text.toString())

    }

    override fun afterTextChanged(s: Editable?) {

    }
}
