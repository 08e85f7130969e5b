/*
 * Event for a client whose available options are empty.
 */
package com.oblania.wikimenu.features.client

import com.oblania.wikimenu.domine.ClientInfo

data class ClientEmptyOptions(override val client: ClientInfo) : ClientEventsSettings(client)
