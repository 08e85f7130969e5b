/*
 * An injectable holder of a MenuApi service for remote order access.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.data.remote.MenuApi
import javax.inject.Inject

class OrderRemoteDataSources @Inject constructor(private val service: MenuApi)
