/*
 * Feeds a RecyclerView with a menu's rows and passes row events back to the caller. update loads a
 * container's MenuEntity and its flat list of MenuObject rows, and each row's type picks one of
 * three holders and layouts. Holders get closures that carry only a position, which the adapter
 * turns back into the entity in list when the event fires. As an OnMoveItemListener it reorders
 * item rows during a drag, and once the drag goes idle it reports the regrouped categories through
 * the category-change listener.
 */
package com.oblania.wikimenu.features.menu

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.domine.item.ItemType
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.locale.getLocalCurrencyByDefault

/**
 * customCurrency goes unchanged to every item holder at bind time, next to the per-container
 * currency.
 */
class MenuAdapter(private val customCurrency: CustomCurrency) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnMoveItemListener {
    /**
     * Stays NONE until update runs; after that it is the container location's currency, or the
     * caller's default when the container has no location.
     */
    private var currency: LocalCurrency = LocalCurrency.NONE
    private var menu: MenuEntity = MenuEntity()
    /**
     * Row list shared by every callback. Positions from holders and from the touch helper index
     * into it, so it must match what the RecyclerView was last told.
     */
    private val list: MutableList<MenuObject> = mutableListOf()

    private var menuItemClickListener: ((MenuItem, CategoryEntity) -> Unit)? = null

    private var onClickItemListener: ((View, ItemEntity) -> Unit)? = null

    private var onClickNewItemListener: ((CategoryEntity, ItemType) -> Unit)? = null

    private var onCategoryChangedListener: ((items: List<CategoryEntity>) -> Unit)? = null

    /**
     * Replaces all rows and rebinds everything. The default currency is worked out again on each
     * call that omits it. Throws if the container's content is null or is not a MenuEntity.
     */
    fun update(container: ContainerEntity, default: LocalCurrency = getLocalCurrencyByDefault()) {
        val menuEntity = container.content as MenuEntity

        val categories = menuEntity.categories
        this.menu = menuEntity
        this.currency = container.location?.currency ?: default

        list.clear()
        list.addAll(categories)

        notifyDataSetChanged()
    }

    fun setOnCategoryChange(listener: ((items: List<CategoryEntity>) -> Unit)?) {
        this.onCategoryChangedListener = listener
    }

    fun setOnClickItem(listener: (View, ItemEntity) -> Unit) {
        this.onClickItemListener = listener
    }

    fun setOnOptionsItemListener(listener: (View, ItemEntity) -> Unit) {
        this.onClickItemMoreListener = listener
    }


    fun setOnClickNewItem(listener:  (CategoryEntity, ItemType) -> Unit) {
        this.onClickNewItemListener = listener
    }

    fun setOnOptionsCategoryListener(listener: (MenuItem, CategoryEntity) -> Unit) {
        this.menuItemClickListener = listener
    }

    private var onClickItemMoreListener: ((View, ItemEntity) -> Unit)? = null

    private fun onClickNewItem(categoryEntity: CategoryEntity, itemType: ItemType) {
        // Without a listener the tap is ignored.
        val listener = onClickNewItemListener ?: return
        listener.invoke(categoryEntity, itemType)

    }

    private fun onClickItem(view: View, position: Int) {
        val listener = onClickItemListener ?: return

        // The entity is looked up at tap time, so a row that was moved by a drag reports its
        // current entity. The cast assumes only item rows use this callback.
        val item = list[position].entity
        listener.invoke(view, item as ItemEntity)
    }

    private fun onClickItemMore(view: View, position: Int) {
        val listener = onClickItemMoreListener ?: return

        val item = list[position].entity
        listener.invoke(view, item as ItemEntity)
    }

    private fun onMenuItemClickListener(view: MenuItem, position: Int): Boolean {
        // Returns true even without a listener, so the menu click counts as handled either way.
        val listener = menuItemClickListener ?: return true

        val item = list[position].entity
        listener.invoke(view, item as CategoryEntity)
        return true
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].type.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MenuObjectType.HEADER.value -> {
                val itemView: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_menu_head, parent, false)
                HeaderHolder(itemView)
            }
            MenuObjectType.ITEM.value -> {
                val itemView: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_menu_item, parent, false)
                ItemHolder(itemView)
            }
            MenuObjectType.FOOTER.value -> {
                val itemView: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_menu_footer, parent, false)
                FooterHolder(itemView)
            }
            else -> throw IllegalArgumentException("The item di not have a valid type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type came from getItemViewType and also chose the holder in onCreateViewHolder,
        // so each cast below matches the holder that was built.
        val type = holder.itemViewType
        when (type) {
            // These lambdas read the listener fields only when they fire, so a listener set after
            // binding still takes effect.
            MenuObjectType.HEADER.value -> (holder as HeaderHolder).bindItem(menu, list, position) { view: MenuItem, pos: Int -> onMenuItemClickListener(view, pos) }
            MenuObjectType.ITEM.value -> (holder as ItemHolder).bindItem(menu, currency, customCurrency, list, position,
                    { view: View, pos: Int -> onClickItem(view, pos) },
                    { view: View, pos: Int -> onClickItemMore(view, pos) })
            // Unlike the other callbacks, onHelpItemListener is passed by value. A help listener
            // set after this row binds does not reach the row until it binds again.
            MenuObjectType.FOOTER.value -> (holder as FooterHolder).bindItem(menu, list, position,
                    { category, type -> onClickNewItem(category, type) },
                    onHelpItemListener)
        }
    }

    override fun onMoveItem(viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition

        val fromItem = list[fromPosition]
        val isFromTypeItem = fromItem.type == MenuObjectType.ITEM

        // Only items can be dragged; headers and footers stay in place
        return if (!isFromTypeItem) {
            false
        } else {
            val toItem = list[toPosition]
            // dragToTarget builds the reordered list from the current one. A null result rejects
            // the move and leaves list unchanged.
            val newList = list.dragToTarget(fromItem, toItem) ?: return false
            list.clear()
            list.addAll(newList)

            // Only the two positions are animated. The data was already replaced above, so the
            // RecyclerView and list agree.
            notifyItemMoved(fromPosition, toPosition)

            true
        }

    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Runs when the drag ends, so the caller gets one regrouped category list per gesture
        // instead of one per move step.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            val listener = onCategoryChangedListener ?: return
            listener.invoke(list.toCategories())
        }
    }

    private var onHelpItemListener: ((View) -> Unit)? = null
    fun setHelpListener(function: (View) -> Unit) {
        this.onHelpItemListener = function
    }

}
