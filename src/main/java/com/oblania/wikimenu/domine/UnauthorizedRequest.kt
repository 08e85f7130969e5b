package com.oblania.wikimenu.domine

/**
 * Fixed error carrying code 400 and message "bad credentials".
 */
class UnauthorizedRequest : ErrorDataException(
    errorData = ErrorData(
        message = "bad credentials",
        httpCodeType = 400
    )
)
