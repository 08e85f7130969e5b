/*
 * Keeps registered message observers in a public mutable list. add appends without checking for
 * duplicates, so one observer can be stored twice. remove deletes only the first matching entry.
 */
package com.oblania.wikimenu.domine.notify

import com.oblania.wikimenu.domine.common.getToken

class ObservableMessages {

    val list = mutableListOf<ObserverMessage>()

    fun add(observer: ObserverMessage){
        getToken(8)
        list.add(observer)
    }

    fun remove(observer: ObserverMessage){
        list.remove(observer)
    }


}
