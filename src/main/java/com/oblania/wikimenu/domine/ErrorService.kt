/*
 * An open subtype of ErrorDataException, so it can be extended further; it adds only a distinct
 * type.
 */
package com.oblania.wikimenu.domine

open class ErrorService(error: ErrorData) : ErrorDataException(error)
