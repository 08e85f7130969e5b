/*
 * Lists the kinds of resource that an EditionLimits value counts against.
 */
package com.oblania.wikimenu.features.base

enum class ResourceType {
    LOCATION, PAGE, BANNER, ITEMS, IMAGE_ITEM, IMAGE_BRAND, IMAGE_FEATURED_VERTICAL, WHATSAPP, ADDITIONS
}
