/*
 * Collects the items of every menu container stored for a location into one flat list, in
 * container and category order.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.ContentType
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.checkUid
import com.oblania.wikimenu.domine.item.ItemEntity

internal class ListItemsCoroutine(
    private val locationUid: Long,
    private val repository: ContainerRepository
) {
    suspend operator fun invoke(): List<ItemEntity> {
        checkUid(locationUid, "The query needs have a location uid")
        // Only Menu containers pass the filter, and the cast to MenuEntity below relies on
        // Menu-typed containers holding MenuEntity content.
        return repository.containerLocal
            .listByLocation(locationUid)
            .filter { it.type == ContentType.Menu }
            .fold(mutableListOf<ItemEntity>()) { list, container ->
                container.content.let { content ->
                    content as MenuEntity
                }.categories.forEach {
                    // Categories with null items add nothing.
                    it.items?.let { items -> list.addAll(items) }
                }
                list
            }
    }
}
