/*
 * Error event that carries the current options count and the allowed maximum.
 */
package com.oblania.wikimenu.features.additions

data class ErrorMaxOptions(val optionsSize: Int, val currentMax: Int) : EditAdditionEvent()
