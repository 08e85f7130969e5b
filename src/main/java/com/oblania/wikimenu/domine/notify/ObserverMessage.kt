/*
 * Contract for a listener: it exposes its TypeMessage and receives Notify values through
 * onMessage.
 */
package com.oblania.wikimenu.domine.notify

interface ObserverMessage {
    val type: TypeMessage
    fun onMessage(notify: Notify)
}
