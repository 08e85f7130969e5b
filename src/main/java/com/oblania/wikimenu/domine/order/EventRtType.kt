/*
 * Kinds of change an event can report: added, changed or removed.
 */
package com.oblania.wikimenu.domine.order

enum class EventRtType{
    ADDED, CHANGE, REMOVED;
}
