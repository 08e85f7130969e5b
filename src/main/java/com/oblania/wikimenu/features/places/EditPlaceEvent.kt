/*
 * Root of the events the edit view model sends to EditPlaceActivity.
 */
package com.oblania.wikimenu.features.places

sealed class EditPlaceEvent
