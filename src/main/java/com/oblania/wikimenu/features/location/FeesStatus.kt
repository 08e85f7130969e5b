/*
 * Five states, used as the status field of FeesSettings.
 */
package com.oblania.wikimenu.features.location

enum class FeesStatus{
    NOT_ONLINE_ORDERS, DISABLE, ACTIVE, NOT_GEOPOINT, NOT_DELIVERY_SERVICE
}
