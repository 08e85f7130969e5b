/*
 * Gives the bad-request errors from team invitation calls a finer error code.
 */
@file:JvmName("TeamRemoteDataSourceKt")

package com.oblania.wikimenu.data.remote

import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorDataException
import com.oblania.wikimenu.domine.error.ErrorService
import com.oblania.wikimenu.domine.error.JsonErrorMessage
import com.google.gson.Gson

// Turns a 400 response into a specific invite error code taken from the JSON message body
fun ErrorDataException.toErrorInvite(gson: Gson): ErrorDataException {
    // For any other code, the same exception is returned unchanged.
    return if (this.error.code == ErrorData.BAD_REQUEST) {
        // Removes the "Bad Request " prefix so that the rest of the message parses as
        // JsonErrorMessage.
        val json = gson.fromJson(
            this.error.message.replace("Bad Request ", ""),
            JsonErrorMessage::class.java
        )
        ErrorService(
            error.copy(
                code = when (json.messageCode) {
                    1 -> ErrorData.BAD_REQUEST_PARAMS
                    2 -> ErrorData.BAD_REQUEST_USER_NOT_ADMIN
                    3 -> ErrorData.BAD_REQUEST_ID_USER_NOT_FOUND
                    4 -> ErrorData.BAD_REQUEST_EMAIL_USER_NOT_FOUND
                    5 -> ErrorData.BAD_REQUEST_USER_EXISTS
                    6 -> ErrorData.BAD_REQUEST_IS_NOT_FLEET
                    else -> ErrorData.BAD_REQUEST
                },
                message = json.messageText
            )
        )
    } else this
}
