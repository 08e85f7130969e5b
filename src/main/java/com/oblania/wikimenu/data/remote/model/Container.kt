/*
 * Remote model of a container, holding its type, position and content, an optional location, name
 * and language, a hide flag that defaults to false, and creator and updater records.
 */
package com.oblania.wikimenu.data.remote.model

import com.oblania.wikimenu.data.remote.model.location.LocationSummary
import com.oblania.wikimenu.domine.ContainerContent

data class Container(
    val id:String? = null,
    val type: String,
    val position: Int,
    val location: LocationSummary? = null,
    val content: ContainerContent,
    val hide: Boolean = false,
    val name: String? = null,
    val language: String? = null,
    val created_by: CreatedBy? = null,
    val updated_by: UpdatedBy? = null,
)
