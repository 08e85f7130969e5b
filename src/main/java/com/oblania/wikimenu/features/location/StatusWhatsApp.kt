/*
 * Three WhatsApp states: no content, active or disabled.
 */
package com.oblania.wikimenu.features.location

enum class StatusWhatsApp {
    NO_CONTENT,
    ACTIVE,
    DISABLE
}
