/*
 * Carries an ErrorData as an IOException; the exception's own message stays null.
 */
package com.oblania.wikimenu.domine

import java.io.IOException

open class ErrorDataException(val error: ErrorData) : IOException()
