/*
 * Converts between the stored banner row and the domain BannerEntity field by field, and applies
 * the same conversion to whole lists.
 */
package com.oblania.wikimenu.data.local

import com.oblania.wikimenu.domine.BannerEntity

/**
 * name is not copied in either direction, so a round trip through BannerEntity leaves it null.
 */
fun BannerData.toBannerEntity(): BannerEntity {
    return BannerEntity(
        uid = this.uid,
        title = this.title,
        subtitle = this.subtitle,
        textAlign = this.textAlign,
        textColor = this.textColor,
        image = this.image,
        type = this.type
    )
}

fun BannerEntity.toBannerData(): BannerData {
    return BannerData(
        uid = this.uid.toLong(),
        title = this.title,
        subtitle = this.subtitle,
        textAlign = this.textAlign,
        textColor = this.textColor,
        image = this.image,
        type = this.type
    )
}

/**
 * Keeps the input order, and an empty list gives an empty list.
 */
fun List<BannerEntity>.toListBannerData(): List<BannerData> {
    val list = ArrayList<BannerData>()
    for (item in this){
        list.add(item.toBannerData())
    }
    return list
}

fun List<BannerData>.toListBannerEntity(): List<BannerEntity> {
    val list = ArrayList<BannerEntity>()
    for (item in this){
        list.add(item.toBannerEntity())
    }
    return list
}
