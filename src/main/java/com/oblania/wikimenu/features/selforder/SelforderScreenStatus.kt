/*
 * Wraps the whole self-order screen model as a SelfOrderStatus.
 */
package com.oblania.wikimenu.features.selforder

data class SelforderScreenStatus(val model: SelfOrderModel) : SelfOrderStatus()
