package com.oblania.wikimenu.domine.error

/**
 * Kinds of error a screen can show without a failure at hand; code is the ErrorData code it gets.
 */
enum class ErrorType(val code: Int) {
    COMMON_ERROR(0)
}

/**
 * The message is the enum name, e.g. "COMMON_ERROR", not text meant for users.
 */
fun getErrorData(type: ErrorType): ErrorData = ErrorData(code = type.code, message = type.name)
