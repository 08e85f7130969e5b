/*
 * Base IOException for the domain errors, exposing its ErrorData as error.
 */
package com.oblania.wikimenu.domine.error

import java.io.IOException

open class ErrorDataException(val error: ErrorData) : IOException()
