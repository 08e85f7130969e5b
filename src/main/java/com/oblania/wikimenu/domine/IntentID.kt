/*
 * Maps each intent kind to the substring IntentHelper searches for in intent text.
 */
package com.oblania.wikimenu.domine

enum class IntentID(val id: String) {
    INVITATION_MEMBER("invitation"),
    TICKET("ticket"),
    SETTINGS_STORE("settings-store"),
    INVITE_WHATSAPP("invite-whatsapp"),
    JSON_FILE("json"),
    WALL("wall"),
}
