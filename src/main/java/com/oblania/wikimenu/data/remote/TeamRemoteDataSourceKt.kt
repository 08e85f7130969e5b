@file:JvmName("TeamRemoteDataSourceKt")

package com.oblania.wikimenu.data.remote

import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorDataException
import com.oblania.wikimenu.domine.error.ErrorService
import com.oblania.wikimenu.domine.error.JsonErrorMessage
import com.google.gson.Gson

// Turns a 400 response into a specific invite error code taken from the JSON message body
fun ErrorDataException.toErrorInvite(gson: Gson): ErrorDataException {
    // Any code other than 400 returns this exception unchanged.
    return if (this.error.code == 400) {
        // The message carries a "Bad Request " prefix that is removed before parsing the rest as
        // JSON.
        val json = gson.fromJson(
            this.error.message.replace("Bad Request ", ""),
            JsonErrorMessage::class.java
        )
        // Message codes 1 to 6 become 400001 to 400006 and any other value stays 400; the message
        // text replaces the raw body.
        ErrorService(
            error.copy(
                code = when (json.messageCode) {
                    1 -> 400001
                    2 -> 400002
                    3 -> 400003
                    4 -> 400004
                    5 -> 400005
                    6 -> 400006
                    else -> 400
                },
                message = json.messageText
            )
        )
    } else this
}
