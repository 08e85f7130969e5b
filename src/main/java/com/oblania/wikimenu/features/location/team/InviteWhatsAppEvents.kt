/*
 * Declares a sealed root type for WhatsApp invite events, with no body.
 */
package com.oblania.wikimenu.features.location.team

sealed class InviteWhatsAppEvents
