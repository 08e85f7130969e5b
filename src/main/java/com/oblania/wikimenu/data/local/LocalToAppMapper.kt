/*
 * Converts between the app's domain objects (UserApp, LocationEntity, MenuEntity, CategoryEntity,
 * ItemEntity) and the local data classes, in both directions, with list helpers that apply the
 * single-object mappers element by element. Nested or typed values are flattened for the data
 * side: the take-order object becomes a JSON string through Gson, and location type and currency
 * are kept by name, then parsed back when reading. Menus are rebuilt from relation wrappers: each
 * category's items are converted and ordered, then the categories themselves are converted and
 * ordered. Entity-to-data mappers require a non-null uid.
 */
package com.oblania.wikimenu.data.local

import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.ItemEntity
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.LocationType
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.TakeOrder
import com.oblania.wikimenu.domine.UserApp
import com.oblania.wikimenu.domine.sortByPosition
import com.oblania.wikimenu.domine.locale.stringToLocalCurrency
import com.google.gson.Gson

/**
 * The uid is supplied by the caller rather than read from the UserApp; the other fields are copied
 * unchanged.
 */
fun UserApp.toUserData(uid:Int): UserData {
    return UserData(
        uid = uid,
        email = email,
        id = id,
        username = username,
        view = view
    )
}

/**
 * The uid is dropped on the way back, so a round trip needs the caller to keep it.
 */
fun UserData.toAppUser(): UserApp {
    return UserApp(
        email = email,
        id = id,
        username = username,
        view = view
    )
}



/**
 * Throws NullPointerException when uid is null. Type and currency are stored by their names, and a
 * null stays null.
 */
fun LocationEntity.toLocationData(): LocationData {
    val gson  = Gson()
    return LocationData(
        uid = uid!!,
        id = id,
        name = name,
        address = address,
        description = description,
        latitude = latitude,
        longitude = longitude,
        takeOrder = gson.toJson(takeOrder),
        position = position,
        image = image,
        opening = opening,
        updated_at = updated_at,
        type = type?.name,
        currency =  currency?.name,
    )
}

fun LocationData.toLocationEntity(): LocationEntity {
    // Parses the JSON text written by toLocationData back into a TakeOrder with a fresh Gson
    // instance.
    val takeOrder = Gson().fromJson(takeOrder, TakeOrder::class.java)
    // A null stored type falls back to Restaurant; a stored name that matches no LocationType
    // makes valueOf throw IllegalArgumentException.
    return LocationEntity(
        uid = uid,
        id = id,
        name = name,
        address = address,
        description = description,
        latitude = latitude,
        longitude = longitude,
        takeOrder = takeOrder,
        position = position,
        opening = opening,
        currency = stringToLocalCurrency(currency),
        type = LocationType.valueOf(type?:LocationType.Restaurant.name),
        updated_at = updated_at,
        image = image
    )
}
/**
 * Builds only the summary fields, so the take-order JSON is never parsed here.
 */
fun LocationData.toLocationInfo(): LocationInfo{
    return LocationInfo(
        uid = uid,
        id = id,
        name = name,
        address = address,
        currency = stringToLocalCurrency(currency)
    )
}
fun LocationEntity.toLocationInfo(): LocationInfo{
    return LocationInfo(
        uid = uid!!, id = id, name = name, address = address, currency = currency
    )
}
/**
 * Output keeps the input order and size; an empty list gives an empty list.
 */
fun List<LocationEntity>.toListLocationsData(): List<LocationData>{
    val list: MutableList<LocationData> = mutableListOf()
    forEach {
        list.add(it.toLocationData())
    }
    return list
}
fun List<LocationData>.toListLocationEntity(): List<LocationEntity>{
    val list: MutableList<LocationEntity> = mutableListOf()
    forEach {
        list.add(it.toLocationEntity())
    }
    return list
}
fun List<LocationData>.toListLocationInfo(): List<LocationInfo>{
    val list: MutableList<LocationInfo> = mutableListOf()
    forEach {
        list.add(it.toLocationInfo())
    }
    return list
}
/**
 * Each MenuEntity is converted without its categories, because toMenuData copies only the menu's
 * own fields.
 */
fun List<MenuEntity>.toListMenuData(): List<MenuData> {
    val list: MutableList<MenuData> = mutableListOf()
    forEach {
        list.add(it.toMenuData())
    }
    return list
}
/**
 * Throws if uid is null; categories are stored separately, as the category mappers show.
 */
fun MenuEntity.toMenuData():MenuData{
    return MenuData(
        uid = uid!!,
        title = title,
        version = version,
        type = type,
        showCurrency = showCurrency
    )
}



/**
 * Every category is built with its items already attached and ordered, then the category list is
 * ordered with sortByPosition.
 */
fun MenuWithCategories.toMenuEntity(): MenuEntity {
    val categories: MutableList<CategoryEntity> = mutableListOf()
    this.categories.forEach { categoryWithItems ->
        categories.add(categoryWithItems.toCategoryEntity())
    }
    return MenuEntity(
        uid = menu.uid,
        title = menu.title,
        version = menu.version,
        type = menu.type,
        showCurrency = menu.showCurrency,
        categories = categories.sortByPosition()
    )
}
fun CategoryWithItems.toCategoryEntity(): CategoryEntity {
    val items: MutableList<ItemEntity> = mutableListOf()
    this.items.forEach {itemData->
        items.add(itemData.toItemEntity())
    }
    // The category's own fields come from toCategoryEntity, and copy then swaps in the converted
    // items ordered by position.
    return category.toCategoryEntity().copy(items = items.sortByPosition())
}
/**
 * Null showPrice or showPictures flags are read as false.
 */
fun CategoryData.toCategoryEntity(): CategoryEntity {
    return CategoryEntity(
        uid = uid,
        menuUid = menuUid,
        position = position,
        name = name,
        hide = hide,
        showPrice = showPrice?:false,
        menu = menu,
        showPictures = showPictures?:false,
        image = image
    )
}
/**
 * Throws if uid is null; the category's items are not carried over.
 */
fun CategoryEntity.toCategoryData(): CategoryData {
    return CategoryData(
        uid = uid!!,
        menuUid = menuUid,
        position = position,
        name = name,
        hide = hide,
        showPrice = showPrice,
        menu = menu,
        showPictures = showPictures,
        image = image
    )
}

fun List<CategoryEntity>.toListCategoryData(): List<CategoryData>{
    val list: MutableList<CategoryData> = mutableListOf()
    forEach {
        list.add(it.toCategoryData())
    }
    return list
}
/**
 * A null name becomes an empty string, so the result has exactly one title per category, in the
 * same order.
 */
fun List<CategoryEntity>.toListTitle(): List<String>{
    val list: MutableList<String> = mutableListOf()
    forEach {
        list.add(it.name?:"")
    }
    return list
}
/**
 * Fields are copied one to one, including a possibly null uid.
 */
fun ItemData.toItemEntity(): ItemEntity {
    return ItemEntity(
        uid = uid,
        categoryUid = categoryUid,
        position = position,
        price = price,
        name = name,
        hide = hide,
        category = category,
        description = description,
        image = image,
        delivery = delivery
    )
}
/**
 * Throws if uid is null.
 */
fun ItemEntity.toItemData(): ItemData {
    return ItemData(
        uid = uid!!,
        categoryUid = categoryUid,
        position = position,
        price = price,
        name = name,
        hide = hide,
        category = category,
        description = description,
        image = image,
        delivery = delivery,
    )
}
/**
 * Fails at the first item whose uid is null, because toItemData requires it.
 */
fun List<ItemEntity>.toListItemData(): List<ItemData>{
    val list: MutableList<ItemData> = mutableListOf()
    forEach {
        list.add(it.toItemData())
    }
    return list
}
