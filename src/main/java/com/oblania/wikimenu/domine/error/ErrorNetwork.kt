/*
 * Final ErrorDataException subclass that lets catch clauses tell errors apart by type.
 */
package com.oblania.wikimenu.domine.error

class ErrorNetwork(error: ErrorData) : ErrorDataException(error)
