/*
 * Event action that toStatusOrder maps to StatusOrder.DOING, like AcceptOrder.
 */
package com.oblania.wikimenu.domine.order

class DoingOrder: EventAction()
