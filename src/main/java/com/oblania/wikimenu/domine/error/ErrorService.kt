/*
 * Open ErrorDataException subclass, so further error types can extend it.
 */
package com.oblania.wikimenu.domine.error

open class ErrorService(error: ErrorData) : ErrorDataException(error)
