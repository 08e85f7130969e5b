/*
 * Builds and shows the board's filter dialogs: a multi-choice location filter and a single-choice
 * time filter. Each works on a mutable copy of the given list, updates it as the user taps, and
 * reports through the callback only when Done is pressed.
 */
package com.oblania.wikimenu.features.board

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.team.StatusMember
import com.oblania.wikimenu.ui.toLabel
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun MaterialAlertDialogBuilder.showFilterLocations(filter : List<FilterLocation>, function: (List<FilterLocation>) -> Unit){
    val filters = filter.toMutableList()
    val items = filters.map {
        // Paused locations get their status label appended in brackets.
        if(it.location.memberStatus == StatusMember.PAUSE) "${it.location.name} [${context.getString(it.location.memberStatus.toLabel())}]"
        else "${it.location.name}"
    }.toTypedArray()
    val check = filters.map { it.isChecked }.toBooleanArray()
    // Held so the checkbox listener can reach the Done button; it is set by show() before any tap
    // can arrive.
    var dialog : AlertDialog? = null
    setTitle(R.string.board_label_filter_by_location)
    // Done passes back the whole list, unchecked entries included.
    setPositiveButton(R.string.action_done){_,_ ->
        function.invoke(filters)
    }
    setMultiChoiceItems(items,check) {_,index,ok ->
        filters[index] = filters[index].copy(isChecked = ok)
        // Done is only enabled while at least one location is checked
        val check = filters.any { it.isChecked }
        dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = check
    }
    dialog = show()
}

fun MaterialAlertDialogBuilder.showFilterTime(filter : List<FilterTime>,function: (FilterTime) -> Unit){
    val filters = filter.toMutableList()
    val items = filters.map { context.getString(it.id.toLabel()) }.toTypedArray()
    // The selection is -1 when no filter is checked, and pressing Done before choosing then
    // returns nothing.
    var selected = filters.indexOfFirst { it.isChecked }
    setTitle(R.string.board_label_filter_by_time)
    setPositiveButton(R.string.action_done){_,_ ->
        filters.getOrNull(selected)?.let { function.invoke(it) }
    }
    // Only the remembered index changes here; the callback sees it on Done.
    setSingleChoiceItems(items,selected){_,index ->
        selected = index
    }
    show()
}
