/*
 * Declares each analytics action the app reports and keeps Firebase types out of the signatures;
 * TrackerEventImpl implements it. Most methods take a free-form key that the implementation folds
 * into the event name, so a new key needs no new method.
 */
package com.oblania.wikimenu.analytics

import com.oblania.wikimenu.domine.HelpAction
import com.oblania.wikimenu.domine.config.InfoEntity
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.TypeOrder

interface TrackerEvents {
    fun register(provider: String)
    fun publish(items: Int)
    fun newLocationAssigned()
    fun purchase(key: String)
    fun whatsapp(key: String)
    fun home(key: String)
    /**
     * This overload takes no key and logs a plain home event, separate from the keyed home_
     * events.
     */
    fun home()
    fun deliveryRates(rates: Boolean)
    fun paymentOptionsOnline(payment: Boolean)
    fun paymentOptionsSelf(payment: Boolean)
    fun clientInfoOnline(payment: Boolean)
    fun clientInfoSelf(payment: Boolean)
    fun flowReview()
    fun helpEvent(helpAction: HelpAction)

    fun printBT(key: String)
    fun info(item: InfoEntity)

    fun autocompletePredictions()

    /**
     * The type may be null, and the call is still logged.
     */
    fun orderEditNew(type: TypeOrder?)
    fun order(key: String)
    fun order(statusOrder: StatusOrder)
    fun locationEvent(key: String)
    fun placesEvent(key: String)
    fun addressEvent(key: String)
    fun categoryEvent(key: String)
    fun itemEvent(key: String)
    fun catalogueEvent(key: String)
    fun inviteMember(key: String)
    fun clearOrders(key: String)
    fun page(key: String)
    fun selfOrder(key: String)
    fun wall(key: String)
    fun report(key: String)

}
