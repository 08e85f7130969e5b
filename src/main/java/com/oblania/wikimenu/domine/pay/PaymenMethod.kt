/*
 * Converts a PaymentMethod into a PaymentEntity by copying id, name, iconUrl and displayName and
 * building paymentInfo through toPaymentInfo, which keeps or drops each info field according to
 * the method's edit rules.
 */
package com.oblania.wikimenu.domine.pay

fun PaymentMethod.toEntity() : PaymentEntity {
    return let {
        PaymentEntity(
            id = id,
            name = name,
            iconUrl = iconUrl,
            displayName = displayName,
            paymentInfo = this.toPaymentInfo()
        )
    }
}

fun PaymentMethod.toPaymentInfo() : PaymentInfo? {
    // Without both paymentInfo and editRules the result is null. Otherwise each field is copied
    // unless its rule is GONE, so enableKey GONE with the others visible gives a PaymentInfo whose
    // key alone is null.
    return if (paymentInfo != null && editRules != null) {
        PaymentInfo(
            cashChange = if (editRules.enableCashChange == PaymentMethod.Display.GONE) null else paymentInfo.cashChange,
            showAfterAccept = if (editRules.enableAfterAccept == PaymentMethod.Display.GONE) null else paymentInfo.showAfterAccept,
            message = if (editRules.enableMessage == PaymentMethod.Display.GONE) null else paymentInfo.message,
            key = if (editRules.enableKey == PaymentMethod.Display.GONE) null else paymentInfo.key,
            link = if (editRules.enableLink == PaymentMethod.Display.GONE) null else paymentInfo.link
        )
    } else {
        null
    }
}
