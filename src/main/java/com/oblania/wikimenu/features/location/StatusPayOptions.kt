/*
 * Two-state pay options flag: disabled or active.
 */
package com.oblania.wikimenu.features.location

enum class StatusPayOptions {
    DISABLE,
    ACTIVE,
}
