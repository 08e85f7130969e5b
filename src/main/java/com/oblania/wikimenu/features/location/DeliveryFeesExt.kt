/*
 * Maps fee statuses to string, drawable and color resources; only DISABLE_EXTENDED_ERROR gets the
 * warning icon and the error tint.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.R

fun FeesStatus.toResources() = when(this){
    FeesStatus.ACTIVE -> R.string.settings_delivery_fees_alive
    else -> R.string.settings_delivery_fees_miss_active
}

/**
 * Any status not listed falls back to the missing-activation text, and DISABLE_EXTENDED_ERROR
 * reuses the string id that setMaxRadiusError formats with the radius.
 */
fun FormFeesStatus.toMessage() = when(this){
    FormFeesStatus.ACTIVE -> R.string.settings_delivery_fees_alive
    FormFeesStatus.READY -> R.string.delivery_fees_requires_publish
    FormFeesStatus.DISABLE_EXTENDED_ERROR -> R.string.delivery_fees_error_max_radius
    FormFeesStatus.DISABLE_COMPLETE -> R.string.delivery_fees_info_complete_form
    else -> R.string.settings_delivery_fees_miss_active
}

fun FormFeesStatus.toIcon() = when(this){
    FormFeesStatus.DISABLE_EXTENDED_ERROR ->  R.drawable.ic_baseline_warning_amber_24
    else -> R.drawable.ic_outline_info_24
}

fun FormFeesStatus.toIconTint() = when(this){
    FormFeesStatus.DISABLE_EXTENDED_ERROR ->  R.color.colorError
    else -> R.color.colorIcon
}
