/*
 * Reorders lists of DataPosition items. Items are found by comparing copyWithPosition() of each
 * element with that of the sought item, not by comparing the objects directly. moveUp and moveDown
 * pick the neighbouring element and pass it to moveToTarget. moveToTarget removes the item,
 * reinserts it beside the target or at the end, then renumbers every element from 1. The generic
 * return type T is reached by unchecked casts of ArrayList or MutableList results.
 */
package com.oblania.wikimenu.domine

/**
 * Sorts ascending by position. sortedBy is stable, so elements with equal positions keep their
 * relative order.
 */
fun <T : List<DataPosition>> T.sortByPosition(): T = sortedBy { obj: DataPosition -> obj.position } as T

fun <T : List<DataPosition>> T.indexOfExcludePosition(category: DataPosition): Int {
    for (i in indices) {
        // Returns the first match. It returns -1 when nothing matches or the list is empty.
        if (this[i].copyWithPosition() == category.copyWithPosition()) {
            return i
        }
    }
    return -1
}

fun <T : List<DataPosition>> T.moveUp(entity: DataPosition): T {
    val tmp = ArrayList(this)
    val indexOfItem = tmp.indexOfExcludePosition(entity)
    // An index of 0 (already first) or -1 (not found) returns an unchanged copy instead of
    // throwing.
    if (indexOfItem <= 0) return tmp as T
    val target = tmp[indexOfItem - 1]
    // With moveTargetToRight true, the item is inserted at the neighbour's index. Example: moving
    // B in [A,B,C] removes B to give [A,C], then inserts it at A's index 0, giving [B,A,C].
    val category = tmp.moveToTarget(entity, target, true)
    return category as T
}

fun <T : List<DataPosition>> T.moveDown(entity: DataPosition): T {
    val tmp = ArrayList(this)
    val indexOfItem = tmp.indexOfExcludePosition(entity)
    // The last element or a missing one returns an unchanged copy.
    if (indexOfItem >= tmp.size - 1 || indexOfItem < 0) return tmp as T
    val target = tmp[indexOfItem + 1]
    // Example: moving B in [A,B,C] removes B to give [A,C], puts B in C's slot to give [A,B], then
    // reinserts C at index 1, giving [A,C,B].
    val category = tmp.moveToTarget(entity, target, false)
    return category as T
}

fun <T : List<DataPosition>> T.moveToTarget(
    item: DataPosition,
    target: DataPosition?,
    moveTargetToRight: Boolean = true,
): T {
    val indexOfItem = indexOfExcludePosition(item)
    if (indexOfItem < 0)
        throw IllegalArgumentException(" A is not a member of this List")

    // A null target yields size, which passes the check below and means the item is appended at
    // the end.
    val indexOfTarget = target?.let {
        indexOfExcludePosition(it)
    } ?: size

    if (indexOfTarget < 0)
        throw IllegalArgumentException(" category B is no a member of this List<CategoryEntity>")

    val newCategoryOrder = ArrayList(this)
    // Removal shifts later indices, so the target's index is looked up again in the shortened list
    // instead of reusing indexOfTarget.
    newCategoryOrder.removeAt(indexOfItem)

    target?.let {
        if (moveTargetToRight)
            newCategoryOrder.add(newCategoryOrder.indexOfExcludePosition(target), item)
        else {
            // item takes the target's slot and the target is put back in front of it
            val targetIndex = newCategoryOrder.indexOfExcludePosition(target)
            newCategoryOrder[targetIndex] = item
            newCategoryOrder.add(targetIndex, target)
        }
    } ?: newCategoryOrder.add(item)


    // Positions are rewritten as 1..n in list order, so any gaps or duplicate positions in the
    // input disappear.
    for (i in newCategoryOrder.indices) {
        newCategoryOrder[i] = newCategoryOrder[i].copyWithPosition(i + 1) as DataPosition
    }
    return newCategoryOrder as T
}

/**
 * Maps each element through clone into a new list in the same order. An empty input gives an empty
 * list.
 */
fun <T : List<DataPosition>> T.cloneWith(clone: (DataPosition) -> DataPosition): T {
    val list = mutableListOf<DataPosition>()
    forEach {
        val cloned = clone(it)
        list.add(cloned)
    }
    return list as T
}

/**
 * Keeps the argument's items whose id occurs nowhere in the receiver. Example: receiver ids [1,2]
 * and argument ids [2,3] give the item with id 3.
 */
fun List<LocationEntity>.findDifferencesById(list: List<LocationEntity>): List<LocationEntity> {
    return list.filter { list1Item -> this.none { list2Item -> list2Item.id == list1Item.id } }
}
