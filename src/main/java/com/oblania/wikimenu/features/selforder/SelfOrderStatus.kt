/*
 * Sealed base for self-order states, letting a when over them be exhaustive.
 */
package com.oblania.wikimenu.features.selforder

sealed class SelfOrderStatus
