/*
 * Pairs a ClientInfo with its ClientInfoStatus.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.domine.ClientInfo

data class ClientInfoSettings(
    val status: ClientInfoStatus,
    val client: ClientInfo
)
