/*
 * Converts between the stored ContainerData row and the domain ContainerEntity, in both directions
 * and for whole lists.
 */
package com.oblania.wikimenu.data.local

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContentType

/**
 * A null hide reads as false and a null type reads as "Menu". A stored type that is not a
 * ContentType name makes valueOf throw.
 */
fun ContainerData.toContainerEntity() = ContainerEntity(
    uid,
    id,
    position,
    hide ?: false,
    ContentType.valueOf(type ?: "Menu"),
    published,
    edited,
    name = name,
    language = language
)


/**
 * An absent location or content is stored as uid 0.
 */
fun ContainerEntity.toContainerData() = ContainerData(
    uid = uid,
    id = id,
    position = position,
    hide = hide,
    type = type.name,
    published = published,
    edited = edited,
    locationUid = location?.uid ?: 0,
    contentUid = content?.uid ?: 0,
    name = name,
    language = language
)


fun List<ContainerEntity>.toListContainerData(): List<ContainerData> {
    return map { it.toContainerData() }.sortedBy { it.position }
}

fun List<ContainerData>.toListContentEntity(): List<ContainerEntity> {
    return map { it.toContainerEntity() }.sortedBy { it.position }
}
