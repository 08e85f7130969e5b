/*
 * Maps an online-orders status to resource ids for a settings message, an icon drawable and an
 * icon tint; the three functions are independent and can be called in any order.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.R

fun OnlineOrdersStatus.toResources():Int{
   // ACTIVE has no branch here, so it falls to else and gets the same message as DISABLE.
   return when(this){
       OnlineOrdersStatus.ACTIVE_OPEN ->
           R.string.settings_whatsapp_alive

       OnlineOrdersStatus.DISABLE ->
           R.string.settings_whatsapp_miss_active

       OnlineOrdersStatus.ACTIVE_CLOSE ->
           R.string.settings_whatsapp_alive_close

       OnlineOrdersStatus.NO_CONTENT ->
           R.string.settings_whatsapp_not_content
       else -> R.string.settings_whatsapp_miss_active
   }
}

fun OnlineOrdersStatus.toIconResources():Int{
    return  when(this){
        OnlineOrdersStatus.ACTIVE_OPEN -> R.drawable.ic_outline_info_24
        // Every status other than ACTIVE_OPEN and DISABLE gets the warning icon.
        OnlineOrdersStatus.DISABLE -> R.drawable.ic_outline_info_24
        else -> R.drawable.ic_baseline_warning_amber_24
    }
}

fun OnlineOrdersStatus.toIconTint():Int{
    return when(this){
        OnlineOrdersStatus.ACTIVE_OPEN -> R.color.colorPrimary
        OnlineOrdersStatus.ACTIVE_CLOSE ->  R.color.colorIcon
        OnlineOrdersStatus.DISABLE ->  R.color.colorIcon
        else -> R.color.colorAlert
    }
}
