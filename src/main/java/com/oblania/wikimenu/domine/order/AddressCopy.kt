/*
 * A memberless EventAction subtype, so only its class tells it apart.
 */
package com.oblania.wikimenu.domine.order

class AddressCopy : EventAction()
