/*
 * Supplies LocationInfo suggestions to an AutoCompleteTextView from its own list rather than the
 * ArrayAdapter's storage. setLocations swaps that list and refreshes the views. getView renders
 * each entry as HTML, with the name in bold and the address on a second line when one exists.
 * notifyOnItemClick hands the chosen location to the listener registered through
 * setOnAutoLocationClickListener.
 */
package com.oblania.wikimenu.features.menu

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.oblania.wikimenu.domine.LocationInfo

class LocationsAutoAdapter @JvmOverloads constructor (context: Context, @LayoutRes private val layoutResource: Int)
    : ArrayAdapter<LocationInfo>(context, layoutResource), Filterable {

    /**
     * This is the backing list read by getCount, getItem, getView and the filter; setLocations
     * replaces it whole.
     */
    private var list: List<LocationInfo> = emptyList()
    private var onClickLocationListener: ((LocationInfo) -> Unit)? = null

    fun setLocations(locations: List<LocationInfo>){
        list = locations
        notifyDataSetChanged()
    }

    fun setOnAutoLocationClickListener(listener: (LocationInfo) -> Unit){
        onClickLocationListener = listener
    }

    /**
     * Returns early on an empty list. Otherwise position must index into list or the lookup
     * throws. With no listener set, nothing is invoked.
     */
    fun notifyOnItemClick(auto: AutoCompleteTextView, position: Int) {
        if (list.isEmpty()) return
        val location = list[position]
        onClickLocationListener?.invoke(location)
    }

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): LocationInfo = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView when one is given. The inflated layout must have a TextView as its
        // root, or the cast throws.
        val view: TextView = (convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)) as TextView
        view.text =  getLocationSummary(list[position])
        return view
    }

    /**
     * Typing narrows nothing: every location in list is offered, as the rows never come from the
     * ArrayAdapter's own storage, whose filter would find none.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?) =
                FilterResults().apply { values = list; count = list.size }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) =
                notifyDataSetChanged()
        }
    }

    private fun getLocationSummary(location: LocationInfo): Spanned {
        val address = location.address
        // With a null or empty address only the bold name is produced; otherwise the address
        // follows after a <br> line break.
        return Html.fromHtml("<b>${location.name}</b>" + if (address.isNullOrEmpty())"" else "<br>${location.address}")
    }

    /**
     * Builds the bold name alone, with no address.
     */
    fun getLocationName(location: LocationInfo): Spanned {
       return Html.fromHtml("<b>${location.name}</b>")
    }



}
