/*
 * Admin actions for rejected delivery orders: only the fifth flag is set, with no trailing status.
 */
package com.oblania.wikimenu.domine.rol.actions

class AdminOrderRejected: OrderActions(false, false, false, false, true, false, false, false, false, null)
