package com.oblania.wikimenu.features.places

/**
 * Events Search
 */
sealed class SearchPlaceEvent
