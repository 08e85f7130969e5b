/*
 * Sealed root of settings events such as PayShowListAction and PayErrorEmptyMethods.
 */
package com.oblania.wikimenu.features.pay

sealed class PayEventsSettings
