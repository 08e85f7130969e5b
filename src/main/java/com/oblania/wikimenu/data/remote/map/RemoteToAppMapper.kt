/*
 * Maps login, container and location-summary payloads into domain types. Container lists are
 * filtered by their type string before conversion: the list mappers keep only Menu and Banner, and
 * toAdditionsEntity picks out an Additions container. Every kept item goes through
 * ContentType.valueOf. Login becomes Credentials, and the access token comes from the caller.
 */
package com.oblania.wikimenu.data.remote.map

import com.oblania.wikimenu.data.remote.model.Container
import com.oblania.wikimenu.data.remote.model.ContainerSummary
import com.oblania.wikimenu.data.remote.model.Login
import com.oblania.wikimenu.data.remote.model.location.LocationSummary
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContainerInfo
import com.oblania.wikimenu.domine.ContentType
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.user.Credentials

/**
 * The email and provider come from the nested user and the auth value comes from jwt. The access
 * token defaults to an empty string when the caller passes none.
 */
fun Login.toProviderCredentials(accessToken: String = ""): Credentials {
    return Credentials(
        email = this.user.email,
        auth = this.jwt,
        provider = this.user.provider,
        accessToken = accessToken
    )
}

/**
 * ContentType.valueOf throws for an unknown type. Every mapped container starts published with no
 * local edit.
 */
fun Container.toContentEntity(): ContainerEntity{
    return ContainerEntity(
        id = this.id,
        position = this.position,
        type = ContentType.valueOf(this.type),
        location = this.location?.toLocationInfo(),
        hide = this.hide,
        published = true,
        edited = false,
        content = this.content,
        name = this.name,
        language = this.language
    )
}

/**
 * The filter runs before conversion, so ContentType.valueOf only sees Menu or Banner, and order is
 * kept: [Menu, Additions, Banner] gives [Menu, Banner].
 */
fun List<Container>.toListContentEntity(): List<ContainerEntity> {
    val listReturn = mutableListOf<ContainerEntity>()
    this.filter {
        it.type == "Menu" || it.type == "Banner"
    }.forEach {
        listReturn.add(it.toContentEntity())
    }
    return listReturn
}

/**
 * Returns the first Additions container in list order, or null if there is none: [Menu, Additions
 * A, Additions B] gives A.
 */
fun List<Container>.toAdditionsEntity(): ContainerEntity?{
    val listReturn = mutableListOf<ContainerEntity>()
    this.filter {
        it.type == "Additions"
    }.forEach {
        listReturn.add(it.toContentEntity())
    }
    return if(listReturn.size > 0){
        listReturn[0]
    }else {
        null
    }
}
/**
 * ContentType.valueOf throws for an unknown type; published starts true and edited false.
 */
fun ContainerSummary.toContainerInfo(): ContainerInfo{
    return ContainerInfo(
        id = this.id,
        hide = this.hide,
        type = ContentType.valueOf(this.type),
        name = this.name,
        published = true,
        edited = false,
        language = this.language
    )
}

/**
 * Uses the same Menu/Banner filter as toListContentEntity, so containers of any other type never
 * appear in a location's container list.
 */
fun List<ContainerSummary>.toListContainerInfo(): List<ContainerInfo>{
    val listReturn = mutableListOf<ContainerInfo>()
    this.filter {
        it.type == "Menu" || it.type == "Banner"
    }.forEach {
        listReturn.add(it.toContainerInfo())
    }
    return listReturn
}

/**
 * Copies the summary field by field into LocationInfo.
 */
fun LocationSummary.toLocationInfo(): LocationInfo{
    return LocationInfo(
        uid = this.uid,
        id = this.id,
        name = this.name,
        address = this.address,
        currency = this.currency
    )
}
