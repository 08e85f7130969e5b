/*
 * Pure lookups from order status, order type and printer status to Android resource ids, with no
 * state and no required order of calls; screens pass the results to the matching resource APIs.
 * The @StringRes, @DrawableRes and @ColorRes marks let Android lint flag a result passed where
 * another kind of resource is expected. Several enum values can share one resource, and the
 * printer title and info lookups group the statuses differently.
 */
package com.oblania.wikimenu.features.order.view

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.domine.printer.StatusPrinter

/*
 * Resources that show an order's status and type, and a printer's status, on screen. Each when is
 * exhaustive, so a new enum value needs its resources here.
 */

@StringRes
fun StatusOrder.toLabel(): Int = when (this) {
    StatusOrder.REQUEST -> R.string.order_status_request
    StatusOrder.NEW -> R.string.order_status_new
    // DOING reads as accepted and DONE as prepared in the status label, while their action labels
    // below use action_doing and action_done.
    StatusOrder.DOING -> R.string.order_status_accepted
    StatusOrder.DONE -> R.string.order_status_prepared
    StatusOrder.DELIVERING -> R.string.order_status_delivering
    StatusOrder.DELIVERED -> R.string.order_status_delivered
    StatusOrder.REJECTED -> R.string.order_status_rejected
}

/**
 * One icon per status; for example DELIVERING reuses the delivery order type icon.
 */
@DrawableRes
fun StatusOrder.toIcon(): Int = when (this) {
    StatusOrder.REQUEST -> R.drawable.ic_outline_info_24
    StatusOrder.NEW -> R.drawable.ic_order
    StatusOrder.DOING -> R.drawable.ic_baseline_sync_24
    StatusOrder.DONE -> R.drawable.ic_baseline_done_24
    StatusOrder.DELIVERING -> R.drawable.ic_order_type_delivery
    StatusOrder.DELIVERED -> R.drawable.ic_baseline_check_24
    StatusOrder.REJECTED -> R.drawable.ic_baseline_warning_24
}

/**
 * Label of the button that moves an order to this status.
 */
@StringRes
fun StatusOrder.toActionLabel(): Int = when (this) {
    StatusOrder.DOING -> R.string.action_doing
    StatusOrder.DONE -> R.string.action_done
    StatusOrder.DELIVERING -> R.string.action_delivering
    StatusOrder.DELIVERED -> R.string.action_delivered
    StatusOrder.REJECTED -> R.string.action_reject
    // REQUEST and NEW share one confirm label; for example both REQUEST.toActionLabel() and
    // NEW.toActionLabel() give action_confirm.
    StatusOrder.REQUEST, StatusOrder.NEW -> R.string.action_confirm
}

/**
 * Question asked before an order is moved to this status.
 */
@StringRes
fun StatusOrder.toConfirmMoveMessage(): Int = when (this) {
    StatusOrder.DOING -> R.string.order_confirm_move_doing
    StatusOrder.DONE -> R.string.order_confirm_move_done
    StatusOrder.DELIVERING -> R.string.order_confirm_move_delivering
    StatusOrder.DELIVERED -> R.string.order_confirm_move_delivered
    StatusOrder.REJECTED -> R.string.order_confirm_move_rejected
    // As with the action label, REQUEST and NEW share one question, order_confirm_move_new.
    StatusOrder.REQUEST, StatusOrder.NEW -> R.string.order_confirm_move_new
}

@StringRes
fun TypeOrder.toLabel(): Int = when (this) {
    TypeOrder.UNKNOWN -> R.string.label_order_type_unknown
    TypeOrder.DELIVERY -> R.string.label_order_type_delivery
    TypeOrder.TAKEAWAY -> R.string.label_order_type_takeaway
    TypeOrder.PICKUP_DELIVERY -> R.string.label_order_type_pickup_delivery
    TypeOrder.LOCAL -> R.string.label_order_type_local
    // AUTO takes its label from self_order_label rather than from the label_order_type_ group.
    TypeOrder.AUTO -> R.string.self_order_label
}

/**
 * Background of the order type chip.
 */
@ColorRes
fun TypeOrder.toColor(): Int = when (this) {
    // UNKNOWN gets the disabled colour; each other type gets its own colour resource.
    TypeOrder.UNKNOWN -> R.color.colorDisable
    TypeOrder.DELIVERY -> R.color.colorPrimary
    TypeOrder.TAKEAWAY -> R.color.colorAccent
    TypeOrder.PICKUP_DELIVERY -> R.color.colorSecondaryTitle
    TypeOrder.LOCAL -> R.color.colorAlert
    TypeOrder.AUTO -> R.color.colorIconAction
}

@StringRes
fun StatusPrinter.toResTitle(): Int = when (this) {
    // SUCCESS and PRINTER_CONNECTED give the same title, and below they also give the same info
    // text.
    StatusPrinter.SUCCESS, StatusPrinter.PRINTER_CONNECTED -> R.string.printer_status_success
    StatusPrinter.BLUETOOTH_OFF -> R.string.printer_status_bluetooth_off
    // Four statuses collapse into the not-connected title; for example CONNECTION_FAIL and
    // PRINTER_NOT_FOUND both give printer_status_not_connected.
    StatusPrinter.PRINTER_NOT_FOUND, StatusPrinter.PRINTER_NOT_CONNECTED,
    StatusPrinter.ERROR_DISCONNECTED, StatusPrinter.CONNECTION_FAIL -> R.string.printer_status_not_connected
    // Being in the middle of connecting or printing is shown with the same busy title as
    // PRINTER_BUSY.
    StatusPrinter.CONNECTING, StatusPrinter.PRINTING, StatusPrinter.PRINTER_BUSY -> R.string.printer_status_busy
    StatusPrinter.ERROR_PARSER_ERROR, StatusPrinter.ERROR_ENCODING_ERROR,
    StatusPrinter.ERROR_BARCODE_ERROR, StatusPrinter.ERROR_FORMAT_IMAGE -> R.string.printer_status_format_error
    StatusPrinter.ERROR_PERMISSIONS -> R.string.printer_status_permissions
    StatusPrinter.ERROR_UNKNOWN -> R.string.printer_status_unknown
}

/**
 * What the user can do about the printer status.
 */
@StringRes
fun StatusPrinter.toResInfo(): Int = when (this) {
    StatusPrinter.SUCCESS, StatusPrinter.PRINTER_CONNECTED -> R.string.printer_info_success
    StatusPrinter.BLUETOOTH_OFF -> R.string.printer_info_bluetooth_off
    // Unlike the title, PRINTER_NOT_FOUND gets its own info text, printer_info_empty_printers,
    // while the other not-connected statuses share printer_info_not_connected.
    StatusPrinter.PRINTER_NOT_FOUND -> R.string.printer_info_empty_printers
    StatusPrinter.PRINTER_NOT_CONNECTED, StatusPrinter.ERROR_DISCONNECTED,
    StatusPrinter.CONNECTION_FAIL -> R.string.printer_info_not_connected
    StatusPrinter.CONNECTING, StatusPrinter.PRINTING, StatusPrinter.PRINTER_BUSY -> R.string.printer_info_busy
    StatusPrinter.ERROR_PARSER_ERROR, StatusPrinter.ERROR_ENCODING_ERROR,
    StatusPrinter.ERROR_BARCODE_ERROR, StatusPrinter.ERROR_FORMAT_IMAGE -> R.string.printer_info_format_error
    StatusPrinter.ERROR_PERMISSIONS -> R.string.printer_info_permissions
    StatusPrinter.ERROR_UNKNOWN -> R.string.printer_info_unknown
}
