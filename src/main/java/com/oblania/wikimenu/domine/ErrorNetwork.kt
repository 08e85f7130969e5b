/*
 * A final subtype of ErrorDataException, adding nothing but a distinct type to catch.
 */
package com.oblania.wikimenu.domine

class ErrorNetwork(error: ErrorData) : ErrorDataException(error)
