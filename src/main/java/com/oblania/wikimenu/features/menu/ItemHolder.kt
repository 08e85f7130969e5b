/*
 * Binds one menu item row of a RecyclerView. bindItem takes the entry at the given position from a
 * list of MenuObject and looks up that item's category in the same list. The category's flags then
 * decide whether the price and the picture are shown. A hidden item ends binding early with only
 * its title set. Pictures load through Picasso, with a default drawable and a broken-image
 * drawable.
 */
package com.oblania.wikimenu.features.menu

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.domine.item.ItemType
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setVisible
import com.squareup.picasso.Picasso

class ItemHolder( val view: View) : RecyclerView.ViewHolder(view) {

    private val card: CardView = view.findViewById(R.id.itemCard)

    private val image: ImageView = view.findViewById(R.id.itemImage)
    private val imageCard: CardView = view.findViewById(R.id.itemImageCard)

    private val title: TextView = view.findViewById(R.id.itemTitle)

    private val description: TextView = view.findViewById(R.id.itemDescription)
    private val price: TextView = view.findViewById(R.id.itemPrice)

    private val options:  ImageView = view.findViewById(R.id.itemOptionsImage)

    private val body: View = view.findViewById(R.id.itemBodyLayout)

    private val typeIcon: ImageView = view.findViewById(R.id.itemTypeIcon)
    private val additionsIcon: ImageView = view.findViewById(R.id.itemAdditions)

    fun bindItem(
        menu: MenuEntity,
        currency: LocalCurrency,
        customCurrency: CustomCurrency,
        list: List<MenuObject>,
        position: Int,
        onClickListener: (view: View, position: Int) -> Unit,
        onClickMoreListener: (view: View, position: Int) -> Unit
    ) {
        val itemObject = list[position]

        // The cast assumes the entry at position holds an ItemEntity; any other entity type throws
        // ClassCastException.
        val item = itemObject.entity as ItemEntity
        // The !! requires the item's category to be present in the same list; a null lookup throws
        // NullPointerException here.
        val category = list.findByCategoryUid(item.categoryUid)!!

        // The options icon and both listeners are set on every bind because holders are recycled
        // and would otherwise keep another row's icon or position.
        options.setImageResource(R.drawable.ic_expand_more_black_24dp)
        options.visibility = View.VISIBLE

        card.setOnClickListener { onClickListener(view, position) }
        // The more listener is given the options icon as its view, while the plain click listener
        // gets the whole row view.
        options.setOnClickListener { onClickMoreListener(options, position) }

        // A hidden item shows only its name, wrapped in the label_item_is_hide string, with
        // description, picture and price gone.
        if (item.hide){
            description.setGone(true)
            imageCard.setGone(true)
            price.setGone(true)
            title.text = view.context.getString(R.string.label_item_is_hide, item.name)
            return
        }

        description.setGone(false)
        description.text = item.description

        title.text = item.name

        val showItems = category.showPrice
        val itemPrice = item.price
        // The price is shown only when the category allows prices and the item has a non-null,
        // non-empty price; otherwise it is gone.
        if (showItems && !itemPrice.isNullOrEmpty() ){
            price.setGone(false)
            // Menus whose version is "1.0" format the stored price through customCurrency with the
            // local currency, and a null showCurrency counts as false. Any other version shows the
            // raw price string.
            price.text = if (menu.version == "1.0")
                customCurrency.formatPrice(currency, item.price, menu.showCurrency ?: false)
            else
                item.price
        }else {
            price.setGone(true)
        }


        if (category.showPictures){
            imageCard.setGone(false)
            setImage(image, item)
        }else {
            imageCard.setGone(true)
        }

        // The additions icon appears when the item has at least one addition, and the type icon
        // appears only for DELIVERY_SERVICE items.
        additionsIcon.setVisible(!item.additions.isNullOrEmpty())
        typeIcon.setVisible(item.type == ItemType.DELIVERY_SERVICE)
    }

    private fun setImage(image: ImageView, item: ItemEntity) {
        // A null or empty image value sets the default drawable directly, without calling Picasso.
        if (item.image.isNullOrEmpty()){
            image.setImageResource(R.drawable.image_image_item_default_100dp)
        }else{
            Picasso.get()
                .load(item.image)
                .placeholder(R.drawable.image_image_item_default_100dp)
                .error(R.drawable.image_baseline_broken_image_100dp)
                .into(image)
        }
    }
}
