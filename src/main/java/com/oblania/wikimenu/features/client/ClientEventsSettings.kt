/*
 * Root of the client-settings events, each carrying a ClientInfo.
 */
package com.oblania.wikimenu.features.client

import com.oblania.wikimenu.domine.ClientInfo

sealed class ClientEventsSettings(
    open val client: ClientInfo
)
