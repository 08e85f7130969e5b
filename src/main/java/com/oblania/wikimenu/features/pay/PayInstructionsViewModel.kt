/*
 * Keeps the payment method being edited, parsed once from the init data, and talks to the screen
 * through one private LiveData of instruction events. onCreateView must run before done, which
 * builds new instructions from the field values and posts either a required-fields error or the
 * edited method.
 */
package com.oblania.wikimenu.features.pay

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.pay.PaymentInfo
import com.oblania.wikimenu.domine.pay.PaymentMethod
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.google.gson.Gson
import javax.inject.Inject

class PayInstructionsViewModel @Inject constructor(
    private val tracker: TrackerEvents
) : BaseViewModel() {

    /**
     * Calling done before onCreateView sets this fails with an uninitialized property error.
     */
    private lateinit var payMethod: PaymentMethod
    private val onInstructionsEvents = MutableLiveData<PayInstructionsEvents>()

    fun onInstructionsEvents(
        owner: LifecycleOwner,
        observer: (PayInstructionsEvents) -> Unit
    ) {
        observe(onInstructionsEvents, owner, observer)
    }

    /**
     * The method to edit travels as JSON in the InitData; without it there is nothing to edit.
     */
    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        val json = initData.jsonData
        if (json.isNullOrEmpty()) {
            throw RuntimeException("It requires a payment method no empty or not null")
        }
        // Gson builds a fresh PaymentMethod from the JSON; malformed JSON makes fromJson throw.
        payMethod = Gson().fromJson(json, PaymentMethod::class.java)
        log.debug("onCreateView: $payMethod")
        onInstructionsEvents.value = PayInstructionsForm(payMethod)
    }

    /**
     * Blank texts count as not given. A field the method requires and lacks stops the edit;
     * otherwise the method goes back with its new instructions.
     */
    fun done(message: String?, key: String?, link: String?, cashChange: Boolean, showAfterAccept: Boolean) {
        // Trimming then ifEmpty turns blank text into null: "  Pay here " becomes "Pay here",
        // while "   " and null both become null.
        val info = PaymentInfo(
            cashChange = cashChange,
            showAfterAccept = showAfterAccept,
            message = message?.trim()?.ifEmpty { null },
            key = key?.trim()?.ifEmpty { null },
            link = link?.trim()?.ifEmpty { null }
        )
        val missingMessage = payMethod.isMessageRequired() && info.message == null
        val missingKey = payMethod.isKeyRequired() && info.key == null
        val missingLink = payMethod.isLinkRequired() && info.link == null
        if (missingMessage || missingKey || missingLink) {
            // All three flags go in one event so every missing field is marked at once.
            onInstructionsEvents.value = PayErrorRequiredFields(missingMessage, missingKey, missingLink)
            return
        }
        // copy replaces paymentInfo wholesale; no field of the old info is kept.
        onInstructionsEvents.value = PayResultActions(payMethod.copy(paymentInfo = info))
    }
}
