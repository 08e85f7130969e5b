/*
 * Fixed error exception carrying the message "bad credentials" with code 400.
 */
package com.oblania.wikimenu.domine

class UnauthorizedRequest : ErrorDataException(
    error = ErrorData(
        message = "bad credentials",
        code = 400
    )
)
