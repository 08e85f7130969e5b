/*
 * Sealed root for online-store states; its subclasses must be in this package and module.
 */
package com.oblania.wikimenu.features.online

sealed class OnlineStoreStatus
