/*
 * Sealed base for the variant screen's events, so the activity can match them by type.
 */
package com.oblania.wikimenu.features.variant

sealed class VariantEvent
