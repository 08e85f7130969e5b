/*
 * Edit-order event reporting a value outside its allowed range.
 */
package com.oblania.wikimenu.features.order

class OutOfRange(val error: ErrorRange) : EventEditOrder()
