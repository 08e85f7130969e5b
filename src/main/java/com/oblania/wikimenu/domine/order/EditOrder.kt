/*
 * Event action with no status mapping, so toStatusOrder returns null.
 */
package com.oblania.wikimenu.domine.order

class EditOrder : EventAction()
