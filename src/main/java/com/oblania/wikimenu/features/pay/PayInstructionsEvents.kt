package com.oblania.wikimenu.features.pay

/**
 * Sealed so the instructions screen must handle every subtype.
 */
sealed class PayInstructionsEvents
