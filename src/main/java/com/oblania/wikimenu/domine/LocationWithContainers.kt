/*
 * Bundles one location entity with a list of container entities.
 */
package com.oblania.wikimenu.domine

data class LocationWithContainers(
    val location: LocationEntity,
    val containers: List<ContainerEntity>,
)
