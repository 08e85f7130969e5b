/*
 * Holds one page's category and item rows; updateCounters replaces the list with copied rows
 * carrying order counters, which indexOf and getTotalCounter then read.
 */
package com.oblania.wikimenu.features.pos

data class Page(
    val containerId: String,
    val position: Int? = 0,
    var list: List<PosElement>,
    val name: String? = "",
    val title: String? = ""
) {

    fun updateCounters(listItems: List<ProductItem>) {
        // 1. Remover contadores anteriores de todos os itens desta página
        list = list.map { listItem ->
            if (listItem is PosItem) {
                listItem.copy(productItem = null)
            } else listItem
        }

        // 2. Reatribuir productItem a partir da nova lista de listItems
        list = list.map { listItem ->
            if (listItem is PosItem) {
                // Matches by uid and takes the first hit; items with no match end up with a null
                // productItem.
                val listItemCopy = listItems.find {
                    it.uid == listItem.entity.uid
                }
                listItem.copy(productItem = listItemCopy)
            } else listItem
        }
    }

    fun indexOf(item: ProductItem): Int {
        return list.find { it is PosItem && it.entity.uid == item.uid }?.let {
            list.indexOf(it)
        } ?: -1
    }

    /**
     * Example: rows with counts 2 and 3, plus one row without a product, give 5.
     */
    fun getTotalCounter(): Int {
        return list.filter {
            it is PosItem && it.productItem != null
        }.sumOf { (it as PosItem).productItem?.count ?: 0 }
    }

}
