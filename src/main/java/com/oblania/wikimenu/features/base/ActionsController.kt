/*
 * Sets a container's publishing status from its published and edited flags, id and location.
 * Subclasses decide which Actions a container gets.
 */
package com.oblania.wikimenu.features.base

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContentStatus
import com.oblania.wikimenu.features.menu.Actions

abstract class ActionsController{
    fun getStatus(container: ContainerEntity):ContentStatus{
        val published = container.published
        val edited = container.edited
        val id = container.id
        val location = container.location
        if(published && !id.isNullOrEmpty() && !edited){
            return ContentStatus.PUBLISHED
        }
        if(published && !id.isNullOrEmpty() && edited){
            return ContentStatus.DIFF
        }
        // Also reached when published is true but id is null or empty; only location decides then.
        // For example, published with an empty id and no location gives EDIT.
        return if(location!=null) ContentStatus.UNPUBLISHED else ContentStatus.EDIT
    }
    abstract fun getActions(container:ContainerEntity): Actions

}
