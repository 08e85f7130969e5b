/*
 * Shows the additions screen's alert dialogs on a MaterialAlertDialogBuilder: an edition-limit
 * notice, a subscription-limit prompt, two warnings that list where an addition is used, and a
 * usage list. Each function sets the title, message and buttons, then calls show(), so the caller
 * only supplies the builder and any callback for the positive button.
 */
package com.oblania.wikimenu.features.additions

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun MaterialAlertDialogBuilder.showMaxEdition() {
    setMessage(context.getString(R.string.additions_edition_limits_info))
        .setPositiveButton(R.string.action_ok_got_it) { _, _ -> }
    show()
}

/**
 * run is called only from the positive button, and always with true. The negative button and
 * dismissal call nothing. limitImages fills the message's format argument.
 */
fun MaterialAlertDialogBuilder.showMaxSubscription(
    limitImages: Int,
    run: (Boolean) -> Unit
) {
    setTitle(context.getString(R.string.subscription_limits_reached_title))
        .setMessage(context.getString(R.string.additions_subscription_limits_info, limitImages))
        .setNegativeButton(R.string.action_later) { _, _ -> }
        .setPositiveButton(R.string.subscription_action_see_plans) { _, _ ->
            run(true)
        }
    show()
}

fun MaterialAlertDialogBuilder.showCaptionEditAdditions(
    item: AdditionsItemEntity,
    function: ((AdditionsItemEntity) -> Unit)?
) {
    // Nothing to show when the addition has no usages
    val po = item.usages?.map { it.name } ?: return
    // The message is the info text, a blank line, then one usage name per line. For usages "Soup"
    // and "Salad" it becomes info + "\n\n" + "Soup\nSalad\n". A non-null empty list still shows
    // the dialog, with only the info text.
    val l = buildString {
        append(context.getString(R.string.additions_busy_additions_edit_info))
        append("\n\n")
        po.forEach {
            append(it)
            append("\n")
        }
    }
    setTitle(R.string.additions_busy_additions_edit_title)
        .setMessage(l)
        .setNegativeButton(R.string.action_cancel) { _, _ -> }
        .setPositiveButton(R.string.action_ok_got_it) { _, _ ->
            function?.invoke(item)
        }
    show()
}

/**
 * This is the same dialog as showCaptionEditAdditions except for the positive button's label.
 * function runs only from that button and may be null.
 */
fun MaterialAlertDialogBuilder.showConfirmEditAdditions(
    item: AdditionsItemEntity,
    function: ((AdditionsItemEntity) -> Unit)?
) {
    // Nothing to show when the addition has no usages
    val po = item.usages?.map { it.name } ?: return
    val l = buildString {
        append(context.getString(R.string.additions_busy_additions_edit_info))
        append("\n\n")
        po.forEach {
            append(it)
            append("\n")
        }
    }
    setTitle(R.string.additions_busy_additions_edit_title)
        .setMessage(l)
        .setNegativeButton(R.string.action_cancel) { _, _ -> }
        .setPositiveButton(R.string.action_confirm) { _, _ ->
            function?.invoke(item)
        }
    show()
}

fun MaterialAlertDialogBuilder.showUsagesListDialog(addition: AdditionsItemEntity) {
    setTitle(context.getString(R.string.additions_label_usage, addition.usages?.size))
        .setMessage(addition.usageList)
        .setPositiveButton(R.string.action_ok) { _, _ -> }
    show()
}
