/*
 * Sends container create, read, update, delete and preview requests through the injected MenuApi
 * and turns the responses into domain ContainerEntity values. Methods that take an entity first
 * check the fields they need and then build a request model from it. Every method passes its call
 * to a new CallService, and the onResultMap lambda converts the response into the method's return
 * type. No state is kept between calls apart from the shared service.
 */
package com.oblania.wikimenu.data.remote

import com.oblania.wikimenu.data.remote.map.toContentEntity
import com.oblania.wikimenu.data.remote.map.toListContentEntity
import com.oblania.wikimenu.data.remote.model.Container
import com.oblania.wikimenu.data.remote.model.request.PostContent
import com.oblania.wikimenu.data.remote.model.request.PostPreview
import com.oblania.wikimenu.data.remote.model.request.PutContent
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.checkEmpty
import com.oblania.wikimenu.domine.checkNull
import com.oblania.wikimenu.domine.locale.getLocalCurrencyByDefault
import com.oblania.wikimenu.repository.ContainerClient
import javax.inject.Inject
import okhttp3.ResponseBody

class ContainerRemoteDataSources @Inject constructor(
    private val service: MenuApi,
) : ContainerClient {

    /**
     * Content is required here. When the entity has no location, a LocationInfo that holds only
     * the currency from getLocalCurrencyByDefault is sent in its place.
     */
    override fun preview(container: ContainerEntity): String {
        val containerContent = checkNull(container.content, "The content to preview can no be null")
        // The whole response body is read into a String with ResponseBody.string(), so the caller
        // gets the server's preview output as text.
        return CallService<ResponseBody, String>()
            .onResultMap { it.string() }
            .request(
                service.preview(
                    container = PostPreview(
                        type = container.type,
                        name = container.name,
                        content = containerContent,
                        location = container.location ?: LocationInfo(currency = getLocalCurrencyByDefault())
                    )
                )
            )
    }

    override fun publish(container: ContainerEntity): ContainerEntity {
        // The request carries only the location id, not the whole LocationInfo. A missing location
        // or a missing id fails with IllegalArgumentException before any request is built.
        val locationId = requireNotNull(container.location?.id) { "The container needs a valid location id" }
        val body =
            PostContent(
                name = container.name,
                type = container.type,
                location = locationId,
                content = container.content,
                hide = container.hide,
                position = container.position
            )
        return CallService<Container, ContainerEntity>().onResultMap { it.toContentEntity() }
            .request(service.postContainer(menu = body))
    }

    /**
     * Both the location id and the container's own id go through checkEmpty. The id is passed to
     * updateContainer separately from the body, and the body holds the editable fields.
     */
    override fun update(container: ContainerEntity): ContainerEntity {
        val locationId = checkEmpty(
            container.location?.id,
            "The ContainerEntity.location.id need be no null")
        val containerId = checkEmpty(
            container.id,
            "The container needs a valid id")
        val body =
            PutContent(
                name = container.name,
                type = container.type,
                location = locationId,
                content = container.content,
                hide = container.hide,
                position = container.position
            )
        return CallService<Container, ContainerEntity>().onResultMap { it.toContentEntity() }
            .request(service.updateContainer(id = containerId, put = body))
    }

    override fun delete(container: ContainerEntity) {
        val containerId = checkEmpty(
            container.id,
            "The container needs a valid id")
        // No onResultMap is set, because nothing in the response is converted.
        CallService<Unit, Unit>().request(service.deleteContainer(id = containerId))
    }

    override fun fetch(containerId: String): ContainerEntity {
        return CallService<Container, ContainerEntity>().onResultMap { it.toContentEntity() }
            .request(service.getContainer(id = containerId))
    }

    /**
     * userId is sent as the owner filter, and toListContentEntity maps the returned list element
     * by element.
     */
    override fun fetchByUser(userId: String): List<ContainerEntity> {
        return CallService<List<Container>, List<ContainerEntity>>().onResultMap { it.toListContentEntity() }
            .request(service.listByOwner(owner = userId))
    }

}
