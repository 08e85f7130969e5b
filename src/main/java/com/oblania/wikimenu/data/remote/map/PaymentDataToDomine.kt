/*
 * Turns payment data read from the remote model into the domain payment types. toDisplay builds a
 * PaymentMethod, takes its display name from getPaymentName for the given language and sends any
 * edit rules through toEditRules. StringLocal values are copied field by field into NameLocal.
 */
package com.oblania.wikimenu.data.remote.map

import com.oblania.wikimenu.data.remote.model.pay.EditRulesData
import com.oblania.wikimenu.data.remote.model.pay.PaymentData
import com.oblania.wikimenu.data.remote.model.pay.StringLocal
import com.oblania.wikimenu.domine.pay.NameLocal
import com.oblania.wikimenu.domine.pay.PaymentEditRules
import com.oblania.wikimenu.domine.pay.PaymentMethod

/**
 * displayName is resolved for the given language code, while name keeps the raw name.
 */
fun PaymentData.toDisplay(language: String): PaymentMethod {
    // A missing editRules stays null rather than becoming rules with every flag set to GONE.
    return PaymentMethod(
        id = this.id,
        name = this.name,
        displayName = this.getPaymentName(language = language),
        inputType = this.inputType,
        iconUrl = this.iconUrl,
        country = country,
        editRules = this.editRules?.toEditRules()
    )
}


/**
 * Only the en, es and pt fields are carried over.
 */
fun StringLocal.toDomine(): NameLocal {
    return NameLocal(
        en = en,
        es = es,
        pt = pt
    )
}

/**
 * Each of the five flags is read the same way: null becomes GONE, and any other string must match
 * a Display constant name exactly, since valueOf is case-sensitive and throws
 * IllegalArgumentException otherwise. For example, a null enableLink gives GONE.
 */
fun EditRulesData.toEditRules(): PaymentEditRules {
    return PaymentEditRules(
        enableCashChange = this.enableCashChange?.let { PaymentMethod.Display.valueOf(it) }
            ?: PaymentMethod.Display.GONE,
        enableAfterAccept = this.enableAfterAccept?.let { PaymentMethod.Display.valueOf(it) }
            ?: PaymentMethod.Display.GONE,
        enableMessage = this.enableMessage?.let { PaymentMethod.Display.valueOf(it) }
            ?: PaymentMethod.Display.GONE,
        enableKey = this.enableKey?.let { PaymentMethod.Display.valueOf(it) }
            ?: PaymentMethod.Display.GONE,
        enableLink = this.enableLink?.let { PaymentMethod.Display.valueOf(it) }
            ?: PaymentMethod.Display.GONE,
    )
}
