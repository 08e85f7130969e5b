/*
 * Binds one addition entity to a card showing its name, comma-joined option names, a chip only for
 * required additions, a usage count and an optional action toolbar. Card clicks and toolbar item
 * clicks go to the observer with the bound position. Views are looked up once when the holder is
 * built and reused on every bind.
 */
package com.oblania.wikimenu.features.additions

import android.view.View
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.domine.additions.AdditionsType
import com.oblania.wikimenu.ui.custom.ItemHolder
import com.oblania.wikimenu.ui.custom.ItemObserver
import com.oblania.wikimenu.ui.setTintIcons
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip

class AdditionsHolder(
    view: View,
    private val showActions: Boolean,
    private val actionMenu: Int,
    private val iconColor: Int,
    private val isClickableItem: Boolean
) : ItemHolder<AdditionsItemEntity>(view) {

    private val card: MaterialCardView = view.findViewById(R.id.additionsItemCard)
    private val name: TextView = view.findViewById(R.id.additionsTitleText)
    private val options: TextView = view.findViewById(R.id.additionsOptions)
    private val toolbar: MaterialToolbar = view.findViewById(R.id.additionsItemToolbar)
    private val type: Chip = view.findViewById(R.id.additionsType)
    private val usages: TextView = view.findViewById(R.id.additionsUsages)
    private val space: View = view.findViewById(R.id.additionsSpacer)

    init {
        // Applies the default icon color before any menu exists; bindItem applies iconColor after
        // it inflates the menu.
        toolbar.setTintIcons(R.color.colorIcon)
    }

    override fun bindItem(list: List<AdditionsItemEntity>, position: Int, observer: ItemObserver) {
        val entity = list[position]
        name.text = entity.name
        val optionsLis: List<String> = entity.options.map { it.name }
        // The chip text is set only for required additions, and otherwise the chip is hidden, so
        // stale text from a reused holder never shows.
        if (entity.type == AdditionsType.REQUIRED)
            type.text = view.context.getString(entity.type.toLabel())
        type.setVisible(entity.type == AdditionsType.REQUIRED)
        // Option names as a comma separated list, without the list brackets
        options.text = optionsLis.toString().replace("[", "").replace("]", "")
        if (isClickableItem) {
            // The click listener is set only when items are clickable, and each click reports the
            // position captured at bind time.
            card.setOnClickListener { observer.onClickItem(position) }
        }
        if (showActions) {
            // Holders are reused, so the menu is inflated only on the first bind, because
            // inflating again would append duplicate items.
            if (toolbar.menu.size() == 0) {
                toolbar.inflateMenu(actionMenu)
                toolbar.setTintIcons(iconColor)
            }
            toolbar.setOnMenuItemClickListener { item -> observer.onClickAction(item, position) }
        }
        toolbar.setVisible(showActions)
        usages.setVisible(!entity.usages.isNullOrEmpty())
        if (!entity.usages.isNullOrEmpty())
            usages.text =
                view.context.getString(R.string.additions_label_usage, entity.usages.size)
        // The spacer shows after every card except the last: with 3 items, positions 0 and 1 show
        // it and position 2 hides it.
        space.setVisible(position < list.size - 1)
    }
}
