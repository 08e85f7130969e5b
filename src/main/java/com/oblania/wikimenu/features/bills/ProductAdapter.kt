/*
 * Feeds a list of ProductDetailsEntity into rows inflated from item_wall_product, each wrapped in
 * a DetailsHolder that shares one CustomCurrency formatter. update replaces the whole list and
 * redraws every row; each bind hands the holder its item, the offer listener and the list's
 * purchased product.
 */
package com.oblania.wikimenu.features.bills

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.locale.CustomCurrency

class ProductAdapter constructor(val format: CustomCurrency) :
    RecyclerView.Adapter<DetailsHolder>() {

    /**
     * Functions
     */
    private var selectOffer: ((ProductDetailsEntity, OnePhaseOfferDetailEntity) -> Unit)? = null

    /**
     * DataSet
     */
    var list: MutableList<ProductDetailsEntity> = mutableListOf()
        private set

    /**
     * Actualizar la lista con nueva info
     */
    fun update(listContainers: List<ProductDetailsEntity>) {
        list.clear()
        list.addAll(listContainers)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_wall_product, parent, false)
        return DetailsHolder(view, format)
    }

    override fun onBindViewHolder(holder: DetailsHolder, position: Int) {
        val item = list[position]
        // First item in the whole list with an appPurchase, or null when none has one, so every
        // row sees the same purchased product.
        val purchasedProduct =
            list.firstOrNull { it.appPurchase != null }
        holder.bindItem(item, selectOffer, purchasedProduct)
    }

    fun setOnSelectOffer(listener: (ProductDetailsEntity, OnePhaseOfferDetailEntity) -> Unit) {
        selectOffer = listener
    }

}
