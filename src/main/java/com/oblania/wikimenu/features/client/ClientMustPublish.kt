/*
 * Event emitted when edited client info differs from the fetched one and needs publishing.
 */
package com.oblania.wikimenu.features.client

import com.oblania.wikimenu.domine.ClientInfo

data class ClientMustPublish(override val client: ClientInfo) : ClientEventsSettings(client)
