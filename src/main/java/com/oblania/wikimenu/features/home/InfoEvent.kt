/*
 * Sealed root for info events, making its subclasses a closed set.
 */
package com.oblania.wikimenu.features.home

sealed class InfoEvent
