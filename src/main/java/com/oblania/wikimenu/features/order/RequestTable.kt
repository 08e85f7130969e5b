/*
 * Edit-order event carrying the table names offered for selection.
 */
package com.oblania.wikimenu.features.order

class RequestTable(
    val listTable: List<String>,
) : EventEditOrder()
