/*
 * Defines an EditContentEvent subtype that wraps one RequestCrop value as its request.
 */
package com.oblania.wikimenu.features.menu

import com.oblania.wikimenu.domine.crop.RequestCrop

data class RequestCropService(val request: RequestCrop) : EditContentEvent()
