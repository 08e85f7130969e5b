/*
 * Binds a category header row: its title, an optional image loaded with Picasso, and a toolbar
 * menu whose clicks go to the listener along with the row position. The init block tints the
 * top-level and overflow submenu icons once per holder and caches the new-service item. On each
 * bind, that item is shown only for SERVICES menus.
 */
package com.oblania.wikimenu.features.menu

import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.MenuEntityType
import com.oblania.wikimenu.ui.setGone
import com.google.android.material.appbar.MaterialToolbar
import com.squareup.picasso.Picasso

class HeaderHolder(val view: View) : RecyclerView.ViewHolder(view) {

    private val title: TextView = view.findViewById(R.id.headerTitleText)
    private val toolbar: MaterialToolbar = view.findViewById(R.id.headerToolbar)
    private val imageCard: View = view.findViewById(R.id.headerImageCard)
    private val image: ImageView = view.findViewById(R.id.headerCategoryImage)

    private var itemNewServices: MenuItem? = null

    init {
        toolbar.menu.forEach { it.icon?.setTint(ContextCompat.getColor(view.context, R.color.colorIcon)) }
        toolbar.menu.findItem(R.id.overflow).apply {
            subMenu?.forEach {
                it.icon?.setTint(ContextCompat.getColor(view.context, R.color.colorIcon))
            }
            // Cached once so bindItem does not search the submenu on every bind; it stays null
            // when the overflow has no submenu.
            itemNewServices = subMenu?.findItem(R.id.actionHeaderNewService)
        }
    }

    fun bindItem(menu: MenuEntity, list: List<MenuObject>, position: Int, listener: (menu: MenuItem, order: Int) -> Boolean) {
        val item = list[position].entity.let { it as CategoryEntity }
        title.text = item.name
        // The position is captured at bind time, so the listener receives the row index from the
        // last bind.
        toolbar.setOnMenuItemClickListener { listener(it, position) }

        val hasImage = item.image != null
        setGone(imageCard, !hasImage)
        if (hasImage) {
            // The same default drawable covers both loading and failure, so the card never shows
            // an empty frame.
            Picasso.get().load(item.image).placeholder(R.drawable.image_vertical_600x800_default).error(R.drawable.image_vertical_600x800_default).into(image)
        }

        itemNewServices?.setVisible(menu.type === MenuEntityType.SERVICES)
    }


}
