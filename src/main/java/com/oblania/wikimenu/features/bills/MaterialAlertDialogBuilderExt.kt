/*
 * Builds and immediately shows subscription-limit dialogs on a MaterialAlertDialogBuilder. The
 * edition variants show a message with a single acknowledging button. The subscription variants
 * add a title and two buttons, one of which offers to see plans. Each function sets its content
 * and then calls show(), so a builder should be used for one dialog only.
 */
package com.oblania.wikimenu.features.bills

import com.oblania.wikimenu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun MaterialAlertDialogBuilder.showMaxEditionPages(maxPages: Int) {
    setMessage(context.getString(R.string.subscription_limits_max_page_info, maxPages))
    setPositiveButton(R.string.action_ok_got_it) { _, _ -> }
    show()
}

/**
 * Reports the user's choice through run: true from the see-plans button, false from the later
 * button.
 */
fun MaterialAlertDialogBuilder.showMaxSubscriptionPages(
    limitPage: Int,
    run: (isOk: Boolean) -> Unit
) {
    setTitle(context.getString(R.string.subscription_limits_reached_title))
    setMessage(context.getString(R.string.subscription_limits_limit_page_info, limitPage))
    setNegativeButton(R.string.action_later) { _, _ -> run(false) }
    setPositiveButton(R.string.subscription_action_see_plans) { _, _ -> run(true) }
    show()
}

fun MaterialAlertDialogBuilder.showMaxEditionItems(maxPages: Int) {
    setMessage(context.getString(R.string.subscription_limits_max_items_info, maxPages))
    setPositiveButton(R.string.action_ok_got_it) { _, _ -> }
    show()
}

fun MaterialAlertDialogBuilder.showMaxSubscriptionItems(
    limitItems: Int,
    run: (isOk: Boolean) -> Unit
) {
    setTitle(context.getString(R.string.subscription_limits_reached_title))
    setMessage(context.getString(R.string.subscription_limits_limit_items_info, limitItems))
    // Unlike showMaxSubscriptionPages, the later button here invokes nothing, so run only ever
    // receives true.
    setNegativeButton(R.string.action_later) { _, _ -> }
    setPositiveButton(R.string.subscription_action_see_plans) { _, _ -> run(true) }
    show()
}

fun MaterialAlertDialogBuilder.showMaxEditionGallery(maxImages: Int) {
    setMessage(context.getString(R.string.subscription_limits_max_images_items_info))
    setPositiveButton(R.string.action_ok_got_it) { _, _ -> }
    show()
}

fun MaterialAlertDialogBuilder.showMaxSubscriptionGallery(
    limitImages: Int,
    run: (isOk: Boolean) -> Unit
) {
    setTitle(context.getString(R.string.subscription_limits_reached_title))
    setMessage(context.getString(R.string.subscription_limits_limit_images_items_info, limitImages))
    setNegativeButton(R.string.action_later) { _, _ -> }
    setPositiveButton(R.string.subscription_action_see_plans) { _, _ -> run(true) }
    show()
}

/**
 * run receives true only from the see-plans button; the later button just closes the dialog.
 */
fun MaterialAlertDialogBuilder.showWhatsapp(run: (isOk: Boolean) -> Unit) {
    setTitle(context.getString(R.string.subscription_limits_reached_title))
    setMessage(context.getString(R.string.subscription_limits_whatsapp_info))
    setNegativeButton(R.string.action_later) { _, _ -> }
    setPositiveButton(R.string.subscription_action_see_plans) { _, _ -> run(true) }
    show()
}
