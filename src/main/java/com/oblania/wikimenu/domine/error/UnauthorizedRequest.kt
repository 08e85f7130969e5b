/*
 * Exception with code BAD_REQUEST and a fixed bad-credentials message.
 */
package com.oblania.wikimenu.domine.error

class UnauthorizedRequest : ErrorDataException(
    ErrorData(
        code = ErrorData.BAD_REQUEST,
        message = "bad credentials"
    )
)
