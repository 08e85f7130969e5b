/*
 * Shows the store layout inside an AlertDialog built in onCreateDialog, with no title or buttons.
 */
package com.oblania.wikimenu.features.home

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.UserApp

class SubscriptionDialog : DialogFragment() {

    private lateinit var user: UserApp

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A null parent is passed because setView supplies the dialog's container.
        val view = layoutInflater.inflate(R.layout.activity_store, null)
        val dialogBuilder = AlertDialog.Builder(requireContext())
            .setView(view)

        return dialogBuilder.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
