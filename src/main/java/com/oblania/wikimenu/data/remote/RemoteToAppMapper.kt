/*
 * Converts between remote API models and the app's domain types using top-level extension
 * functions. Location data flows one way: a Location becomes a LocationEntity, and its container
 * summaries go through toListContainerInfo. A Container becomes a ContainerEntity, and its
 * optional LocationSummary goes through toLocationInfo. Purchases convert both ways, PostPurchase
 * to AppPurchase and back, and each list helper maps every element and returns an ArrayList.
 * String type and status fields become enum constants through valueOf.
 */
package com.oblania.wikimenu.data.remote

import com.oblania.wikimenu.data.remote.model.Container
import com.oblania.wikimenu.data.remote.model.ContainerSummary
import com.oblania.wikimenu.data.remote.model.Location
import com.oblania.wikimenu.data.remote.model.LocationSummary
import com.oblania.wikimenu.data.remote.model.Login
import com.oblania.wikimenu.data.remote.model.UserLogin
import com.oblania.wikimenu.data.remote.model.UserMe
import com.oblania.wikimenu.data.remote.model.request.PostPurchase
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContainerInfo
import com.oblania.wikimenu.domine.ContentType
import com.oblania.wikimenu.domine.Credentials
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.LocationType
import com.oblania.wikimenu.domine.UserApp
import com.oblania.wikimenu.features.bills.AppPurchase
import com.oblania.wikimenu.features.bills.PurchaseStatus

/**
 * Keeps only the id of the nested gallery object; a null gallery stays null.
 */
fun UserLogin.toAppUser() : UserApp{
    return UserApp(
        email = email,
        id = id,
        username = username,
        gallery = gallery?.id
    )
}

/**
 * Unlike the UserLogin version, this passes the gallery value through unchanged.
 */
fun UserMe.toAppUser() : UserApp{
    return UserApp(
        email = email,
        id = id,
        username = username,
        gallery = gallery
    )
}
/**
 * The server's jwt becomes token and the caller's accessToken becomes idToken; callers without an
 * access token can omit the argument.
 */
fun Login.toProviderCredentials(accessToken : String = ""): Credentials {
    return Credentials(
        email = user.email,
        token = jwt,
        idToken = accessToken,
        type = user.provider
    )
}

/**
 * Freshly fetched containers start visible and unmodified; valueOf throws IllegalArgumentException
 * when type names no ContentType constant.
 */
fun Container.toContentEntity(): ContainerEntity {

    return ContainerEntity(
        backEndId = id,
        position = position,
        hide = hide,
        typeContainer = ContentType.valueOf(type),
        visible = true,
        modified = false,
        content = content,
        location = location?.toLocationInfo(),
        name = name,
        language = language
    )
}
fun ContainerSummary.toContainerInfo(): ContainerInfo {

    return ContainerInfo(
        backEndId = id,
        hide = hide,
        typeContainer = ContentType.valueOf(type),
        visible = true,
        modified = false,
        name = name,
        language = language
    )
}
fun LocationSummary.toLocationInfo(): LocationInfo{
    return LocationInfo(
        uid = uid,
        backEndId = id,
        name = name,
        address = address,
        currency = currency,
    )
}

fun List<Container>.toListContentEntity(): List<ContainerEntity>{
  return map {
        it.toContentEntity()
    }
}

fun List<ContainerSummary>.toListContainerInfo() : List<ContainerInfo>{
  return map {
        it.toContainerInfo()
    }
}

/**
 * created_at is not carried into the entity; containers are converted to ContainerInfo through
 * toListContainerInfo.
 */
fun Location.toLocationEntity() : LocationEntity{
    return LocationEntity(
        backEndId = id,
        name = name,
        address = address,
        description = description,
        latitude = latitude,
        longitude = longitude,
        opening = opening,
        type = LocationType.valueOf(type),
        image = image,
        updated_at = updated_at,
        currency = currency,
        containers = containers.toListContainerInfo(),
        takeorder = takeorder
    )
}

fun List<Location>.toListLocationEntity(): ArrayList<LocationEntity>{
   return map {
        it.toLocationEntity()
    } as ArrayList<LocationEntity>
}

/**
 * A missing acknowledged becomes false, and a missing token or json becomes an empty string, so
 * AppPurchase never gets null for them; status must match a PurchaseStatus name exactly.
 */
fun PostPurchase.toAppPurchase() : AppPurchase {
    return AppPurchase(
        id = id,
        status = PurchaseStatus.valueOf(status),
        acknowledged = acknowledged?: false,
        isAutoRenewing = isAutoRenewing,
        token = token?: "",
        json = json?: ""
    )
}
/**
 * Writes status.name, the same form toAppPurchase reads with valueOf, so a purchase converted out
 * and back keeps its status.
 */
fun AppPurchase.toPostPurchase() : PostPurchase{
    return PostPurchase(
        id = id,
        status = status.name,
        acknowledged = acknowledged,
        token = token,
        json = json,
        isAutoRenewing = isAutoRenewing
    )
}

fun List<PostPurchase>.toListAppPurchases() : ArrayList<AppPurchase>{
  return  map {
        it.toAppPurchase()
    } as ArrayList<AppPurchase>
}
fun List<AppPurchase>.toListPostPurchases() : ArrayList<PostPurchase>{
    return  map {
        it.toPostPurchase()
    } as ArrayList<PostPurchase>
}
