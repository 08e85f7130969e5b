/*
 * Starts PosActivity with the InitData serialized as JSON under "params" and returns the result
 * code and intent unchanged, so its callback is left to interpret them.
 */
package com.oblania.wikimenu.features.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import com.oblania.wikimenu.features.pos.PosActivity
import com.oblania.wikimenu.ui.InitData
import com.google.gson.Gson

class PosContract : ActivityResultContract<InitData, ActivityResult>() {
    /**
     * Nothing is decoded here, and a missing intent stays null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    override fun createIntent(context: Context, input: InitData): Intent {
        val intent = Intent(context, PosActivity::class.java)
        val gson = Gson()
        // The payload travels as its own JSON string inside the serialized params
        val dataToSend = if (input.data != null) input.copy(
            data = gson.toJson(input.data)
        ) else input

        // Example: a payload list [3] is encoded first to "[3]" and then embedded as a string in
        // the params JSON; a null payload is sent unchanged.
        intent.putExtras(Bundle().apply {
            putString("params", gson.toJson(dataToSend))
        })
        return intent
    }
}
