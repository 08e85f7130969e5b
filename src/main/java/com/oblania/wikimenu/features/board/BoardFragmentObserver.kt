/*
 * Callbacks a host activity implements to receive board fragments and their bound lists.
 */
package com.oblania.wikimenu.features.board

interface BoardFragmentObserver {
    fun onRecreate(fragment: BoardFragment)
    fun onAttachListView(fragment: BoardFragment)
}
