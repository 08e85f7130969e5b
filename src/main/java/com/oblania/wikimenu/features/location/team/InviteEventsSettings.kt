/*
 * Sealed root, so a when over its subclasses can be exhaustive without else.
 */
package com.oblania.wikimenu.features.location.team

sealed class InviteEventsSettings
