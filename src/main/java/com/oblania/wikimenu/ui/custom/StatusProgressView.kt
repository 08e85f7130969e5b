/*
 * Shows a single status line for place and location searches: an icon or a spinner next to a
 * message. Each state method shows the view, picks spinner or icon through setProgress, and sets
 * the message text. end hides the view again. Callers move between states by calling these methods
 * in turn, and the view keeps no other state.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.place.PlaceAddress
import com.oblania.wikimenu.ui.setGone

class StatusProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val icon: ImageView

    private val message: TextView

    private val progress: ProgressBar

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_status_search, this, true);
        icon = findViewById(R.id.statusIcon)
        message = findViewById(R.id.statusMessageText)
        progress = findViewById(R.id.statusProgress)
    }

    /**
     * Spinner state; the icon image is left unchanged for the next non-progress state.
     */
    fun searchingCurrent() {
        setGone(false)
        setProgress(true)
        message.setText(R.string.label_searching_current)
    }

    fun foundCurrent() {
        setGone(false)
        setProgress(false)
        icon.setImageResource(R.drawable.ic_geopoint)
        message.setText(R.string.label_current_found)
    }

    fun searchingQuery() {
        setGone(false)
        setProgress(true)
        message.setText(R.string.label_searching_query)
    }

    /**
     * An empty list gives the not-listed icon and the not-found message; any entries give the
     * location icon and the found message.
     */
    fun foundQuery(list: List<PlaceAddress>) {
        setGone(false)
        setProgress(false)
        if (list.isNotEmpty()) {
            icon.setImageResource(R.drawable.ic_location_black_24dp)
            message.setText(R.string.label_places_found)
        } else {
            icon.setImageResource(R.drawable.ic_baseline_not_listed_location_24)
            message.setText(R.string.label_places_not_found)
        }
    }

    /**
     * No icon is set here, so whatever image the last state set stays beside the error message;
     * the same holds for searchLocationError.
     */
    fun searchError() {
        setGone(false)
        setProgress(false)
        message.setText(R.string.error_search)
    }

    fun searchLocationError() {
        setGone(false)
        setProgress(false)
        message.setText(R.string.error_location)
    }

    fun loadingPlace() {
        setGone(false)
        setProgress(true)
        message.setText(R.string.label_loading_place)
    }

    /**
     * icon and progress always receive opposite flags, so true selects the spinner and false
     * selects the icon.
     */
    private fun setProgress(b: Boolean) {
        icon.setGone(b)
        progress.setGone(!b)
    }

    /**
     * Hides the whole view; the next state method shows it again.
     */
    fun end() {
        setGone(true)
    }

    fun notFound() {
        setGone(false)
        setProgress(false)
        icon.setImageResource(R.drawable.ic_baseline_not_listed_location_24)
        message.setText(R.string.places_info_search_place)
    }
}
