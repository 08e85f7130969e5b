/*
 * Holds one container's metadata, optional content and location, and decides whether two
 * containers match by name, location and content.
 */
package com.oblania.wikimenu.domine

data class ContainerEntity(
    override val uid: Long = 0,
    override val id: String? = null,
    override val position: Int? = 0,
    val hide: Boolean = false,
    val type: ContentType = ContentType.Menu,
    val published: Boolean = false,
    val edited: Boolean = true,
    val content: ContainerContent? = null,
    val location: LocationInfo? = null,
    val name: String? = null,
    val language: String? = null,
) : DataPosition, Local, Remote{

    override fun copyWithPosition(position: Int): Any {
        return copy(position = position)
    }

    fun isHide(): Boolean {
        return hide
    }

    /**
     * Ignores uid, id, position, hide, type, published, edited and language, so only name,
     * location and content decide the result.
     */
    fun isEquals(container: ContainerEntity): Boolean {
        if(this.name != container.name){
            return false
        }

        // Location uids are zeroed, so equal locations stored under different uids still match.
        if(this.location?.copy(uid = 0) != container.location?.copy(uid = 0)){
            return false
        }

        // Two null contents count as equal, while exactly one null makes the containers differ.
        if((this.content == null) && (container.content == null)){
            return true
        } else if(this.content == null || container.content == null){
            return false
        }

        return this.content.isEqual(container.content)
    }
}
