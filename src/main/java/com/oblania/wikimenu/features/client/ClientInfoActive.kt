/*
 * Event carrying a client whose settings are current.
 */
package com.oblania.wikimenu.features.client

import com.oblania.wikimenu.domine.ClientInfo

data class ClientInfoActive(override val client: ClientInfo) : ClientEventsSettings(client)
