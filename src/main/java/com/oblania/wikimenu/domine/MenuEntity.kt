/*
 * Models a menu as an ordered list of categories of items, plus an optional version, title,
 * currency flag and type. Every query walks the categories and then each category's nullable items
 * list, treating null as empty. Lookups by index throw on a bad index or on null items. toJson
 * serializes through Gson with a custom adapter for item lists. forEachTransformItem and
 * copyWithPosition build new values through copy and leave this entity unchanged. isEqual compares
 * the plain fields first and then the categories pairwise.
 */
package com.oblania.wikimenu.domine

import com.oblania.wikimenu.data.ListItemsSerializer
import com.oblania.wikimenu.domine.item.ItemEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class MenuEntity(

    override val uid: Long  = 0,

    override val position: Int?  = null,

    val version: String? = null,

    val title: String? = null,

    val categories: List<CategoryEntity> = emptyList(),

    val showCurrency: Boolean? = null,

    val type: MenuEntityType? = null

) : DataPosition, Local, ContainerContent {

    fun hasCategories() : Boolean {
        return categories.isNotEmpty()
    }

    /**
     * Sums item counts, counting a null items list as zero; for example, categories with 3, null
     * and 2 items give 5.
     */
    fun countItems(): Int {
        if (categories.isEmpty()) return 0
        return categories.fold(0) { acc, c ->
            val items = c.items ?: emptyList()
            if (items.isNotEmpty()) {
                acc + items.size
            } else {
                acc
            }
        }
    }

    /**
     * The copy is returned typed as Any, so callers must cast it back to MenuEntity.
     */
    override fun copyWithPosition(position: Int): Any {
        return copy(position = position)
    }



    fun toJson():String {
        // A TypeToken is needed because type erasure hides the element type of List<ItemEntity>,
        // and the adapter is registered against that exact generic type.
        val listItems = object : TypeToken<List<ItemEntity>>() {}.type
        val gson = Gson().newBuilder()
            .registerTypeAdapter(listItems, ListItemsSerializer())
            .create()
        return gson.toJson(this) ?: "error"
    }

    /**
     * Throws IndexOutOfBoundsException on a bad index and NullPointerException when that
     * category's items is null.
     */
    fun getItem(category : Int , item : Int): ItemEntity {
        return categories[category].items!![item]
    }

    fun getCategory(index:Int): CategoryEntity {
        return this.categories[index]
    }

    override fun isEqual(data: ContainerContent): Boolean {
        // The cast throws ClassCastException when data is not a MenuEntity.
        val menu = data as MenuEntity

        val categories = menu.categories

        if (this.categories.size != categories.size) {
            return false
        } else {
            // Both copies have their categories blanked, so data-class equality checks only the
            // other fields, including uid and position.
            if (menu.copy(categories = emptyList()) != this.copy(categories = emptyList()))
                return false

            // Categories are compared in order, so the same categories in a different order count
            // as unequal.
            this.categories.forEachIndexed { index, category ->
                if (!category.isEquals(categories[index])) {
                    return false
                }
            }
        }
        return true
    }

    fun hasCategoryImage(): Boolean {
        return 0 < this.categories.count {
            it.image != null
        }
    }

    fun getFirstPrice(): String? {

        var firstPrice: String? = null
        this.categories.forEach { category ->
            if (!category.items.isNullOrEmpty()) {
                category.items?.also { items ->
                    if (items.isNotEmpty()) {
                        firstPrice = items[0].price
                    }
                }
                // Returns at the first category that has items, so later categories are never
                // read; that item's price may itself be null.
                return firstPrice
            }
        }
        // Reached only when no category has items, so the result here is always null.
        return firstPrice
    }

    /**
     * Applies the callback to every item and keeps the old item wherever it returns null. Returns
     * null only when no category has a non-empty items list; if every callback returns null, the
     * rebuilt list is still returned.
     */
    fun forEachTransformItem(callback:(item: ItemEntity) -> ItemEntity?) : List<CategoryEntity>? {
        return if (categories.isNotEmpty()) {
            categories.toMutableList().let { listCategory ->
                var isChanged = false
                for (indexCat in listCategory.indices) {
                    listCategory[indexCat].items?.toMutableList()?.let { listItem ->
                        if (listItem.isNotEmpty()) {
                            for (indexItem in listItem.indices) {
                                callback(listItem[indexItem])?.also { itemTransform ->
                                    listItem[indexItem] = itemTransform
                                }
                            }
                            // The category is replaced by a copy holding the new list, so the
                            // entity's own lists stay untouched.
                            listCategory[indexCat] = listCategory[indexCat].copy(items = listItem)
                            isChanged = true
                        }
                    }
                }
                if (isChanged) {
                    listCategory
                } else {
                    null
                }
            }
        } else {
            null
        }
    }

    /**
     * Matches by exact string and returns every matching category, or an empty list if none match.
     */
    fun findCategoryByImage(image: String): List<CategoryEntity> {
        return categories.filter {
            it.image == image
        }
    }

    fun findItemByImage(image: String): List<ItemEntity> {
        return categories
            .map {
                it.items ?: emptyList()
            }
            .flatten()
            .filter {
                return@filter it.image == image
            }
    }

    /**
     * Returns the first match in category and item order, or null if none match.
     */
    fun findItemByName(name: String): ItemEntity? {
        return categories
            .map {
                it.items ?: emptyList()
            }
            .flatten()
            .firstOrNull {
                return@firstOrNull it.name == name
            }
    }


    /**
     * Matches the same way as findItemByName but by uid, so if uids repeat, the first match wins.
     */
    fun findItemByUid(uid: Long): ItemEntity? {
        return categories
            .map {
                it.items ?: emptyList()
            }
            .flatten()
            .firstOrNull {
                return@firstOrNull it.uid == uid
            }
    }

}
