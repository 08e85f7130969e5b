/*
 * Gives LocationEntity null-free access to its nested ordering settings, returning the stored
 * object or, when it is null, a freshly built default. safeSelfOrder and safeTakeOrder are the
 * roots, and the other functions read one part of them, so a missing parent and a missing child
 * both end in defaults.
 */
@file:JvmName("LocationEntityKt")

package com.oblania.wikimenu.domine

import com.oblania.wikimenu.domine.locale.LocalCountry
import com.oblania.wikimenu.domine.locale.LocalPhone
import com.oblania.wikimenu.domine.pay.PaymentOptions

fun LocationEntity.safeSelfOrder(): SelfOrder {
    return this.selfOrder
        ?: SelfOrder(
            store = SelfOrderStore(),
            clientInfo = ClientInfo(),
            paymentOptions = PaymentOptions()
        )
}

fun LocationEntity.safeStoreSelforder(): SelfOrderStore {
    return this.safeSelfOrder().store ?: SelfOrderStore()
}

/**
 * With no takeOrder, both delivery and take-away read as off.
 */
fun LocationEntity.safeTakeOrder(): TakeOrder {
    return this.takeOrder
        ?: TakeOrder(
            whatsapp = Whatsapp(),
            deliveryRates = DeliveryRates(),
            disableDelivery = true,
            disableTakeaway = true,
            clientInfo = ClientInfo()
        )
}

fun LocationEntity.safeFees(): DeliveryRates {
    return this.safeTakeOrder().deliveryRates ?: DeliveryRates()
}

fun LocationEntity.safeOnlinePaymentOptions(): PaymentOptions {
    // The fallback passes false and an empty set, unlike the no-argument PaymentOptions that
    // safeTakeOrder's default leaves unset.
    return this.safeTakeOrder().paymentOptions ?: PaymentOptions(false, emptySet())
}

fun LocationEntity.safeWhatsApp(): Whatsapp {
    return this.safeTakeOrder().whatsapp ?: Whatsapp()
}

/**
 * With no WhatsApp phone, builds a phone holding only a code: the location's country code, else
 * defaultPhoneCode as text, else null. Example: no country code and defaultPhoneCode 34 gives
 * LocalPhone("34").
 */
fun LocationEntity.safePhone(defaultPhoneCode: Int? = null): LocalPhone {
    val w = this.safeWhatsApp()
    return if (w.phone == null)
        LocalPhone(
            LocalCountry.valueOfCountryCode(this.country).toPhoneCode()
                ?: defaultPhoneCode?.toString()
        )
    else w.phone ?: LocalPhone()
}

fun LocationEntity.safePickUp(): Pickup {
    return this.safeTakeOrder().pickup ?: Pickup()
}

fun LocationEntity.safeOnlineClientInfo(): ClientInfo {
    return this.safeTakeOrder().clientInfo ?: ClientInfo()
}

fun LocationEntity.safeSelfClientInfo(): ClientInfo {
    return this.safeSelfOrder().clientInfo ?: ClientInfo()
}

fun LocationEntity.safeSelfPaymentOptions(): PaymentOptions {
    return this.safeSelfOrder().paymentOptions ?: PaymentOptions(false, emptySet())
}

const val SELF_ORDER_VERSION = 1
const val TAKE_ORDER_VERSION = 2
