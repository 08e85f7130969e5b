/*
 * Fills one row view from a PosItem: name, image, formatted price, a counter and, when the product
 * has variants, one card per variant. Count and variants come from the optional ProductItem, and a
 * missing one counts as zero with no variants. Every user action goes to the PostItemObserver with
 * the same PosItem: the counter passes a null variant, while each variant card passes its own
 * variant for removal or editing. setImage loads a remote image through Picasso or falls back to a
 * bundled placeholder.
 */
package com.oblania.wikimenu.features.pos

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.common.ItemOrderVariant
import com.oblania.wikimenu.domine.common.toVariantItems
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.domine.item.ItemType
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.features.order.entity.PricingController
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.squareup.picasso.Picasso

class PosItemHolder(
    view: View,
    val pricingController: PricingController
): PosHolder(view){
    private val card: CardView = view.findViewById(R.id.itemCard)
    private val image: ImageView = view.findViewById(R.id.itemImage)
    private val imageCard: CardView = view.findViewById(R.id.itemImageCard)
    private val name: TextView = view.findViewById(R.id.itemTitle)
    private val price: TextView = view.findViewById(R.id.itemPrice)
    private val typeIcon: ImageView = view.findViewById(R.id.itemTypeIcon)
    private val additionsIcon: ImageView = view.findViewById(R.id.itemAdditions)
    private val addRemove: AddItemView = view.findViewById(R.id.addRemoveAction)
    private val variantGroup: LinearLayout = view.findViewById(R.id.itemPostVariantsGroup)

    /**
     * position is not read here. currency and customCurrency format only the base item price, not
     * variant prices.
     */
    fun bind(
        position: Int,
        posItem: PosItem,
        customCurrency: CustomCurrency,
        currency: LocalCurrency,
        observer: PostItemObserver
    ) {
        val item = posItem.entity
        // This is false when productItem is null, because isNullOrEmpty is true for null. It is
        // true only when at least one variant exists.
        val hasVariants = !posItem.productItem?.variants.isNullOrEmpty()
        name.text = item.name
        setImage(image, posItem.entity)
        // A null or empty price leaves the price text blank instead of formatting it.
        if (!item.price.isNullOrEmpty()) {
            price.text = customCurrency.formatPrice(currency, item.price, true)
        } else {
            price.text = ""
        }

        // With no productItem, the counter shows 0.
        addRemove.setCounter(posItem.productItem?.count ?: 0)
        // Counter actions pass a null variant, which marks them as whole-item actions for the
        // observer.
        addRemove.setOnClickAction { action ->
            observer.onAddRemoveAction(action, posItem, null)
        }
        if (item.type == ItemType.STANDARD) {
            typeIcon.setVisible(false)
        }

        // The tint applies only to counted items without variants. For example, count 2 with no
        // variants gets the accent tint, while count 2 with one variant keeps the surface color
        // and its variant cards are tinted instead.
        if ((posItem.productItem?.count ?: 0) > 0 && !hasVariants) {
            view.setBackgroundResource(R.color.colorAccentAlpha)
        } else {
            view.setBackgroundResource(R.color.design_default_color_surface)
        }
        variantGroup.setVisible(hasVariants)
        additionsIcon.setVisible(!item.additions.isNullOrEmpty())
        // The remove button is shown only when there are no additions, the opposite of the
        // additions icon above.
        addRemove.remove.setVisible(item.additions.isNullOrEmpty())
        if (hasVariants) {
            val variants = posItem.productItem?.toVariantItems()
                ?: emptyList()
            // Clearing first stops cards from an earlier bind of this holder from piling up.
            variantGroup.removeAllViews()
            variantGroup.setVisible(true)
            variants.forEach { itemVariant ->
                val view = LayoutInflater.from(variantGroup.context)
                    .inflate(R.layout.custom_item_variant_order, variantGroup, false)
                val variantText = view.findViewById<TextView>(R.id.variantItemText)
                val priceText = view.findViewById<TextView>(R.id.priceItemText)
                val cardVariant = view.findViewById<MaterialCardView>(R.id.variantCard)
                val removeAction =
                    view.findViewById<FloatingActionButton>(R.id.removeVariantAction)
                variantText.text = itemVariant.getDisplayOptions("\n")
                // This shows the raw getVariantPrice value, without the currency formatting used
                // for the base price.
                priceText.text = "${itemVariant.getVariantPrice()}"
                cardVariant.setCardBackgroundColor(
                    this.view.context.getColor(R.color.colorAccentAlpha)
                )
                // Sends REMOVE with this specific variant, unlike the counter, which passes null.
                removeAction.setOnClickListener {
                    observer.onAddRemoveAction(
                        AddOrRemoveAction.REMOVE,
                        posItem,
                        itemVariant
                    )
                }
                variantGroup.addView(view)
                // Tapping the card body asks the observer to edit this variant.
                cardVariant.setOnClickListener {
                    observer.onEditVariant(posItem, itemVariant)
                }
            }

        }
    }

    /**
     * A null or empty image sets the default drawable directly. Otherwise Picasso shows that
     * drawable while loading and a broken-image drawable on failure.
     */
    private fun setImage(image: ImageView, item: ItemEntity){
        if(!item.image.isNullOrEmpty()) {
            Picasso.get()
                .load(item.image)
                .placeholder(R.drawable.image_image_item_default_100dp)
                .error(R.drawable.image_baseline_broken_image_100dp)
                .into(image)
            return
        }
        image.setImageResource(R.drawable.image_image_item_default_100dp)
    }
}
