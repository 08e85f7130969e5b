/*
 * Lists seven order statuses, from REQUEST to REJECTED, with an empty companion object that can
 * host extensions.
 */
package com.oblania.wikimenu.domine.order

enum class StatusOrder() {
    REQUEST,
    NEW,
    DOING,
    DONE,
    DELIVERING,
    DELIVERED,
    REJECTED;

    companion object
}
