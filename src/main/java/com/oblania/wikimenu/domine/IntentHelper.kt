/*
 * Inspects an incoming intent string with plain substring tests against IntentID values, so an id
 * matches anywhere in the text. Every has* check returns false on null. The two getters return
 * null unless their id appears, then split the string to pull out the value.
 */
package com.oblania.wikimenu.domine

class IntentHelper {

    fun hasSettingsStore(strIntent: String?): Boolean {
        return strIntent!=null && strIntent.contains(IntentID.SETTINGS_STORE.id)
    }

    fun hasWall(strIntent: String?): Boolean {
        return strIntent!=null && strIntent.contains(IntentID.WALL.id)
    }

    fun hasNotifyInvitationIntent(strIntent: String?): Boolean {
        return strIntent!=null && strIntent.contains(IntentID.INVITATION_MEMBER.id)
    }

    fun hasTicket(strIntent: String?): Boolean {
        return strIntent!=null && strIntent.contains(IntentID.TICKET.id)
    }
    fun hasRequestWhatsapp(strIntent: String?): Boolean {
        return strIntent!=null && strIntent.contains(IntentID.INVITE_WHATSAPP.id)
    }

    fun getOrderIntent(strIntent: String?): String? {
        return if(strIntent!=null && strIntent.contains(IntentID.TICKET.id)){
            getTicket(strIntent)
        }else{
            null
        }

    }

    fun getWhatsAppRequestCode(strIntent: String?): String? {
        return if(strIntent!=null && strIntent.contains(IntentID.INVITE_WHATSAPP.id)){
            getWhatsAppCode(strIntent)
        }else{
            null
        }

    }
    /**
     * True only when the string contains "content" and the type contains "json"; for example, type
     * "application/json" matches.
     */
    fun hasJsonFileIntent(strIntent: String?,type:String?): Boolean {
        return strIntent!=null && strIntent.contains("content") && type!=null && type.contains(IntentID.JSON_FILE.id)
    }

    /**
     * Takes the last "/"-separated segment, e.g. "app/ticket/42" gives "42"; text without "/"
     * yields null.
     */
    private fun getTicket(strIntent: String): String? {
        val list = strIntent.split("/")
        if(!list.isNullOrEmpty() && list.size >=2) return list[list.size-1]
        return null
    }

    private fun getWhatsAppCode(strIntent: String): String? {
        // Returns the text after the first "?code=", e.g. "invite-whatsapp?code=AB12" gives
        // "AB12"; anything after a second "?code=" is dropped.
        val list = strIntent.split("?code=")
        if(!list.isNullOrEmpty() && list.size >=2) return list[1]
        return null
    }

}
