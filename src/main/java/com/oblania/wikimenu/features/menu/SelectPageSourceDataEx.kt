/*
 * Adds a custom two-option view to a Material dialog builder and reports the tapped option by
 * passing its view id to the callback.
 */
package com.oblania.wikimenu.features.menu

import android.view.LayoutInflater
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.custom.ActionView
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun MaterialAlertDialogBuilder.addOptionListener(
    function: (Int) -> Unit
): MaterialAlertDialogBuilder {
    // Inflated without a parent, because setView attaches it to the dialog.
    val view = LayoutInflater.from(context)
        .inflate(R.layout.custom_select_start_page, null, false)
    view.findViewById<ActionView>(R.id.actionFromScratch).setOnClickAction {
        function(R.id.actionFromScratch)
    }
    view.findViewById<ActionView>(R.id.actionFromImage).setOnClickAction {
        function(R.id.actionFromImage)
    }
    setView(view)
    // Returns the same builder so further calls can chain.
    return this
}
