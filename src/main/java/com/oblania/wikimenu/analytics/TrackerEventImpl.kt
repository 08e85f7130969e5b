/*
 * Maps app actions to Firebase Analytics events, mostly by joining a fixed prefix and a caller
 * key, usually lowercased, into the event name and logging it without parameters. Only register
 * and publish attach a Bundle. Enum and boolean arguments become name suffixes, so each value is
 * logged as a distinct event rather than as a parameter.
 */
package com.oblania.wikimenu.analytics

import android.os.Bundle
import com.oblania.wikimenu.domine.HelpAction
import com.oblania.wikimenu.domine.config.InfoEntity
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.TypeOrder
import com.google.firebase.analytics.FirebaseAnalytics

class TrackerEventImpl(
    private val firebaseAnalytics: FirebaseAnalytics,
) : TrackerEvents {

    /**
     * Uses the predefined login event, with the provider stored under the method parameter.
     */
    override fun register(provider: String) {
        val bundle = Bundle()
        bundle.putString("method", provider)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
    }

    /**
     * Logs the general publish event, then exactly one size bucket, both carrying the item count.
     * For example, 7 items gives publish and publish_10, 50 gives publish_plus, and zero or
     * negative counts land in publish_5.
     */
    override fun publish(items: Int) {
        val bundle = Bundle()
        bundle.putInt("items", items)
        firebaseAnalytics.logEvent("publish", bundle)
        if (items < 5) {
            firebaseAnalytics.logEvent("publish_5", bundle)
        } else if (items < 10) {
            firebaseAnalytics.logEvent("publish_10", bundle)
        } else if (items < 20) {
            firebaseAnalytics.logEvent("publish_20", bundle)
        } else if (items < 50) {
            firebaseAnalytics.logEvent("publish_50", bundle)
        } else {
            firebaseAnalytics.logEvent("publish_plus", bundle)
        }
    }

    override fun newLocationAssigned() {
        firebaseAnalytics.logEvent("new_location_assigned", null)
    }

    /**
     * The key is lowercased, so keys that differ only in case log the same event.
     */
    override fun purchase(key: String) {
        firebaseAnalytics.logEvent("purchase_${key.lowercase()}", null)
    }

    /**
     * Only the three listed keys log anything; any other key, including a case variant, is
     * ignored.
     */
    override fun whatsapp(key: String) {
        when (key) {
            "disable" -> firebaseAnalytics.logEvent("whatsapp_disable", null)
            "active" -> firebaseAnalytics.logEvent("whatsapp_active", null)
            "test" -> firebaseAnalytics.logEvent("whatsapp_test", null)
        }
    }

    override fun home() {
        firebaseAnalytics.logEvent("home", null)
    }

    /**
     * Unlike the other keyed events, this one uppercases the key, so menu gives home_MENU.
     */
    override fun home(key: String) {
        firebaseAnalytics.logEvent("home_${key.uppercase()}", null)
    }

    /**
     * Picks one of two event names instead of sending the flag as a parameter.
     */
    override fun deliveryRates(rates: Boolean) {
        if (rates)
            firebaseAnalytics.logEvent("delivery_rates_active", null)
        else
            firebaseAnalytics.logEvent("delivery_rates_disable", null)
    }

    /**
     * The active/disable suffix scheme here is shared by the three methods that follow.
     */
    override fun paymentOptionsOnline(payment: Boolean) {
        val pay = if (payment) "active" else "disable"
        firebaseAnalytics.logEvent("online_pay_$pay", null)
    }

    override fun paymentOptionsSelf(payment: Boolean) {
        val pay = if (payment) "active" else "disable"
        firebaseAnalytics.logEvent("self_pay_$pay", null)
    }

    override fun clientInfoOnline(payment: Boolean) {
        val pay = if (payment) "active" else "disable"
        firebaseAnalytics.logEvent("online_client_i_$pay", null)
    }

    override fun clientInfoSelf(payment: Boolean) {
        val pay = if (payment) "active" else "disable"
        firebaseAnalytics.logEvent("self_client_i_$pay", null)
    }

    override fun flowReview() {
        firebaseAnalytics.logEvent("flow_review", null)
    }

    /**
     * The action's key is logged as the event name exactly as given, with no prefix or case
     * change.
     */
    override fun helpEvent(helpAction: HelpAction) {
        firebaseAnalytics.logEvent(helpAction.key, null)
    }

    /**
     * The caller supplies the full event name, and nothing is added to it.
     */
    override fun printBT(key: String) {
        firebaseAnalytics.logEvent(key, null)
    }

    /**
     * The event name embeds the entity id, so each info item yields a separate event.
     */
    override fun info(item: InfoEntity) {
        firebaseAnalytics.logEvent("info_${item.id}", null)
    }

    override fun autocompletePredictions() {
        firebaseAnalytics.logEvent("autocomplete_predictions", null)
    }

    /**
     * A null type is interpolated as the text null, giving order_edit_new_null; otherwise the enum
     * name is lowercased.
     */
    override fun orderEditNew(type: TypeOrder?) {
        val typeString = type?.name?.lowercase()
        firebaseAnalytics.logEvent("order_edit_new_${typeString}", null)
    }

    /**
     * The enum name is lowercased, so a constant A_B logs order_status_a_b.
     */
    override fun order(statusOrder: StatusOrder) {
        val status = statusOrder.name.lowercase()
        firebaseAnalytics.logEvent("order_status_$status", null)
    }

    /**
     * Overload for free-form keys, producing order_ events alongside the order_status_ ones.
     */
    override fun order(key: String) {
        firebaseAnalytics.logEvent("order_${key.lowercase()}", null)
    }

    /**
     * This method and every one below follow the same pattern of a prefix plus the lowercased key,
     * differing only in the prefix.
     */
    override fun locationEvent(key: String) {
        firebaseAnalytics.logEvent("location_${key.lowercase()}", null)
    }

    override fun placesEvent(key: String) {
        firebaseAnalytics.logEvent("places_${key.lowercase()}", null)
    }

    override fun addressEvent(key: String) {
        firebaseAnalytics.logEvent("address_${key.lowercase()}", null)
    }

    override fun categoryEvent(key: String) {
        firebaseAnalytics.logEvent("category_${key.lowercase()}", null)
    }

    override fun itemEvent(key: String) {
        firebaseAnalytics.logEvent("item_${key.lowercase()}", null)
    }

    override fun catalogueEvent(key: String) {
        firebaseAnalytics.logEvent("catalogue_${key.lowercase()}", null)
    }

    override fun inviteMember(key: String) {
        firebaseAnalytics.logEvent("invite_member_${key.lowercase()}", null)
    }

    override fun clearOrders(key: String) {
        firebaseAnalytics.logEvent("clear_orders_${key.lowercase()}", null)
    }

    override fun page(key: String) {
        firebaseAnalytics.logEvent("page_${key.lowercase()}", null)
    }

    override fun selfOrder(key: String) {
        firebaseAnalytics.logEvent("self_order_${key.lowercase()}", null)
    }

    override fun wall(key: String) {
        firebaseAnalytics.logEvent("wall_${key.lowercase()}", null)
    }

    override fun report(key: String) {
        firebaseAnalytics.logEvent("report_${key.lowercase()}", null)
    }


}
