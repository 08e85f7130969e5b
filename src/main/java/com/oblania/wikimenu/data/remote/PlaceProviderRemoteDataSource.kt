/*
 * Fetches IP-based place information from MenuApi and maps the response to the domain PlaceIp
 * through a CallService whose result mapper calls toPlaceIp.
 */
package com.oblania.wikimenu.data.remote

import com.oblania.wikimenu.data.remote.map.toPlaceIp
import com.oblania.wikimenu.domine.user.PlaceIp
import javax.inject.Inject

class PlaceProviderRemoteDataSource @Inject constructor(
    private val service: MenuApi
) {
    fun getIpInfo(): PlaceIp {
        return CallService<IpInfo, PlaceIp>()
            .onResultMap {
                it.toPlaceIp()
            }
            .request(service.getIpInfo())
    }
}
