/*
 * Robolectric test that takes PaySettingsActivity through turning payments on, choosing bank
 * transfer from the add sheet, filling its instructions in PayInstructionsActivity and publishing.
 * The store's payment options are then read back through the location repository.
 * PayInstructionsActivity is built separately from the intent the settings screen started. Its
 * result code and intent are handed back with receiveResult before the settings screen is paused
 * and resumed. AppDriver.settle follows each action that starts asynchronous work.
 */
package com.oblania.wikimenu.features.pay

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.AppDriver
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.toParams
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PaySettingsActivityTest {

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and the 1000 by 3000 layout binds every row; !!
     * fails if any row is left unbound.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun aMethodIsChosenItsInstructionsEditedAndTheChoicePublished() {
        val store = AppDriver.store(AppDriver.signUp("pay"), "Pay")
        // Built through an activity controller so the screen can be paused and resumed later;
        // setup() runs it through create, start and resume.
        val controller = Robolectric.buildActivity(PaySettingsActivity::class.java,
            Intent(AppDriver.app, PaySettingsActivity::class.java)
                .putExtras(InitData(action = Action.EDIT, locationId = store.id).toParams())).setup()
        val screen = controller.get()
        AppDriver.settle()
        // Setting isChecked runs the switch's change listener, as a tap would.
        screen.findViewById<CompoundButton>(R.id.switchFeatureSwitch).isChecked = true
        AppDriver.settle()
        // Payments on with no method chosen: the panel says a method is missing.
        assertTrue(AppDriver.texts(screen.window.decorView).contains(screen.getString(R.string.payment_info_payment_not_methods)))

        screen.findViewById<View>(R.id.addPayFab).performClick()
        AppDriver.settle()
        // The latest dialog is the method sheet opened by the add button.
        val sheet = ShadowDialog.getLatestDialog()
        // single() fails unless exactly one row mentions "Bank transfer".
        rows(sheet.findViewById(R.id.paymentRecyclerView)).single { AppDriver.texts(it).contains("Bank transfer") }.performClick()
        AppDriver.settle()
        // After the choice, the screen's list has exactly one row, which opens the instructions
        // editor.
        rows(screen.findViewById(R.id.paymentRecyclerView)).single().performClick()

        val asked = shadowOf(screen).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(PayInstructionsActivity::class.java, asked.intent).setup().get()
        val done = edit.findViewById<View>(R.id.payInstructionsActionDone)
        // The first tap on done has an empty key.
        done.performClick()
        // The key of a bank transfer is required.
        assertNotNull(edit.findViewById<TextView>(R.id.editInstructionsKeyText).error)
        edit.findViewById<TextView>(R.id.editInstructionsKeyText).text = "ES91 2100 0418 4502 0005 1332"
        edit.findViewById<TextView>(R.id.editMessageInstructionsText).text = "Send the receipt"
        done.performClick()
        shadowOf(screen).receiveResult(asked.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        // Pausing and resuming sends the screen through onResume again after the result has
        // arrived.
        controller.pause().resume()
        AppDriver.settle()
        screen.findViewById<MaterialToolbar>(R.id.paymentToolbar).menu.performIdentifierAction(R.id.actionPublish, 0)
        AppDriver.settle()

        val options = runBlocking { AppDriver.graph().locationRepository.fetchRaw(store.id!!) }.takeOrder!!.paymentOptions!!
        val method = options.payMethods!!.single()
        // Expected: payments active, the BANK_TRANSFER method, and the key and message as typed.
        assertEquals(listOf(true, "BANK_TRANSFER", "ES91 2100 0418 4502 0005 1332", "Send the receipt"),
            listOf(options.active, method.id, method.paymentInfo?.key, method.paymentInfo?.message))
    }
}
