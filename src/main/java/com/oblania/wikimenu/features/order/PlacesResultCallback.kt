/*
 * Reports the outcome of the places screen to a SolveResult. RESULT_OK decodes the "results" extra
 * as a PlaceEntity and calls success. Every other result code decodes that extra as ErrorData and
 * calls error, and a cancellation error is built when nothing was returned.
 */
package com.oblania.wikimenu.features.order

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.place.PlaceEntity
import com.oblania.wikimenu.ui.SolveResult
import com.google.gson.Gson

internal class PlacesResultCallback<O>(private val solver: SolveResult<Any>) :
    ActivityResultCallback<ActivityResult> {

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: ActivityResult) {
        // Any code other than RESULT_OK, including RESULT_CANCELED, is treated as a failure.
        if (result.resultCode == Activity.RESULT_OK) {
            val answer =
                result.data?.extras?.getString("results")?.let {
                    // Gson throws JsonSyntaxException on text that is not valid JSON, so the
                    // solver is never called.
                    Gson().fromJson(
                        it,
                        PlaceEntity::class.java
                    )
                }
            // A successful result with no intent or no results extra makes !! throw
            // NullPointerException.
            solver.success(answer!!)
        } else {
            val answer =
                result.data?.extras?.getString("results")?.let {
                    Gson().fromJson(
                        it,
                        ErrorData::class.java
                    )
                }
            // Example: a result of RESULT_CANCELED with a null intent leaves answer null, so the
            // default THE_ACTIVITY_WAS_CANCELED error is sent.
            solver.error(answer ?: ErrorData(code = ErrorData.THE_ACTIVITY_WAS_CANCELED, message = "The activity was canceled"))
        }
    }
}
