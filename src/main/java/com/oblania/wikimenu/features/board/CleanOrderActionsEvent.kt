/*
 * Clean-order event that carries a flag for the delete action.
 */
package com.oblania.wikimenu.features.board

data class CleanOrderActionsEvent(val actionDelete: Boolean) : CleanOrderEvent()
