/*
 * Binds one GalleryItem into a gallery card: the views are looked up once in the constructor, and
 * bindItem fills them for each position. The image loads from the item's url through Picasso, with
 * defaultImage as the fallback. Card clicks and toolbar menu picks are reported with the bound
 * position.
 */
package com.oblania.wikimenu.features.gallery

import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.GalleryItem
import com.oblania.wikimenu.ui.custom.ItemHolder
import com.google.android.material.appbar.MaterialToolbar
import com.squareup.picasso.Picasso

/**
 * defaultImage is a drawable resource id used whenever no remote image can be shown.
 */
class FileHolder(private val defaultImage: Int, view : View) : ItemHolder<GalleryItem>(view) {

    private val card : CardView = view.findViewById(R.id.galleryItemCard)
    private val image : ImageView = view.findViewById(R.id.galleryItemImage)
    private val toolbar : MaterialToolbar = view.findViewById(R.id.galleryItemToolbar)
    private val text : TextView = view.findViewById(R.id.galleryItemText)

    init {
        setToolbarTintIcons(toolbar, R.color.colorIcon)
    }

    /**
     * The position is captured at bind time, so both listeners report the index this holder was
     * last bound to; a size of 12 shows as "12K".
     */
    override fun bindItem(
            list: List<GalleryItem>,
            position: Int,
            onClickListener : (Int) -> Unit,
            onMoreListener : (MenuItem, Int) -> Boolean
    ) {
        val item = list[position]
        text.text = "${item.size}K"
        setImage(image, item)
        card.setOnClickListener { onClickListener(position) }
        toolbar.setOnMenuItemClickListener { onMoreListener(it, position) }
    }

    /**
     * An empty url skips Picasso and sets the default at once; otherwise the default also covers
     * loading and failed loads.
     */
    private fun setImage(image : ImageView, item : GalleryItem){
        if (item.url.isEmpty()){
            image.setImageResource(defaultImage)
            return
        }
        Picasso.get()
                .load(item.url)
                .placeholder(defaultImage)
                .error(defaultImage)
                .into(image)
    }
}
