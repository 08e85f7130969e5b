/*
 * Sealed base type for additions events; AdditionsSizeOk is one subclass.
 */
package com.oblania.wikimenu.features.additions

sealed class AdditionsEvent
