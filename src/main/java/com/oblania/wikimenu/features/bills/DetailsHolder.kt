package com.oblania.wikimenu.features.bills

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.locale.CustomCurrency

open class DetailsHolder(view: View, val format: CustomCurrency) : RecyclerView.ViewHolder(view) {

    private val productView: ProductCardView = view.findViewById(R.id.productDetails)

    fun bindItem(product: ProductDetailsEntity,
                 selectOffer: ((product: ProductDetailsEntity, offer: OnePhaseOfferDetailEntity) -> Unit)?,
                 purchased: ProductDetailsEntity?
    ) {
        productView.setProduct(product, format, purchased)
        // The buy click passes the chosen offer along with this product;
        // nothing happens when selectOffer is null.
        productView.setOnClickBuy { offer ->
            selectOffer?.invoke(product, offer)
        }
    }
}
