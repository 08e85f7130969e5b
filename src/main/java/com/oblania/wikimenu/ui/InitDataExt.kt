package com.oblania.wikimenu.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.features.assign.SelectMemberActivity
import com.oblania.wikimenu.features.order.EditPlaceContract
import com.oblania.wikimenu.features.order.EditPlaceResultCallback
import com.oblania.wikimenu.features.order.PlacesContract
import com.oblania.wikimenu.features.order.PlacesResultCallback
import com.oblania.wikimenu.features.order.PosContract
import com.oblania.wikimenu.features.order.PosResultCallback
import com.oblania.wikimenu.features.order.SearchAddressContract
import com.oblania.wikimenu.features.order.SearchAddressResultCallback
import com.oblania.wikimenu.features.order.SelectMemberContract
import com.oblania.wikimenu.features.order.SelectMemberResultCallback
import com.oblania.wikimenu.features.places.EditPlaceActivity
import com.oblania.wikimenu.features.places.PlacesActivity
import com.oblania.wikimenu.features.places.SearchAddressActivity
import com.oblania.wikimenu.features.pos.PosActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A screen gets its InitData as one JSON string under "params" and answers with a JSON string
 * under "results": the value on RESULT_OK, an ErrorData otherwise.
 */
private const val EXTRA_PARAMS = "params"
private const val EXTRA_RESULTS = "results"

/**
 * The extras that start a screen with this InitData. A data payload travels as its own JSON
 * string, the way every screen of the app sends it; a string goes as it is.
 */
fun InitData.toParams(gson: Gson = Gson()): Bundle {
    // A non-string payload is first turned into JSON, then the whole InitData is serialized around
    // it. For example, data = listOf(1, 2) travels as data = "[1,2]" inside the params string. A
    // null payload leaves the InitData unchanged.
    val send = data?.takeIf { it !is String }?.let { copy(data = gson.toJson(it)) } ?: this
    return Bundle().apply { putString(EXTRA_PARAMS, gson.toJson(send)) }
}

/**
 * The InitData this screen was started with, or an empty one. A payload sent as a JSON string in
 * data is also handed on in jsonData, where the screens decode it.
 */
fun Intent.getInitData(gson: Gson = Gson()): InitData {
    // No extras or no "params" entry gives an empty InitData.
    val params = extras?.getString(EXTRA_PARAMS) ?: return InitData()
    // Gson may return null here, which also gives an empty InitData.
    val initData = gson.fromJson(params, InitData::class.java) ?: return InitData()
    val json = initData.data as? String
    // A jsonData the sender set itself is kept. The string is copied only when jsonData is absent.
    return if (json != null && initData.jsonData == null) initData.copy(jsonData = json) else initData
}

/**
 * The extension and this function would both compile to getInitData(Intent, Gson). The JVM name
 * keeps them apart.
 */
@JvmName("getInitDataOf")
fun getInitData(intent: Intent, gson: Gson = Gson()): InitData = intent.getInitData(gson)

fun Intent.getInitDataFromIntent(): InitData = getInitData()

/**
 * Same clash as above: both forms compile to getInitDataFromIntent(Intent).
 */
@JvmName("getInitDataFromIntentOf")
fun getInitDataFromIntent(intent: Intent): InitData = intent.getInitData()

/**
 * As getInitData, with the JSON payload decoded into data as a list of T.
 */
inline fun <reified T> Intent.getInitDataWithList(gson: Gson = Gson()): InitData {
    val initData = getInitData(gson)
    val json = initData.jsonData ?: return initData
    // Gson needs the element type at runtime, or the list items decode as maps. The reified T
    // supplies it.
    val type = TypeToken.getParameterized(List::class.java, T::class.java).type
    return initData.copy(data = gson.fromJson<List<T>>(json, type))
}

/**
 * Registers a launcher that starts A with the InitData it is given, and hands the answer to
 * solve: the "results" decoded as T on RESULT_OK, the ErrorData otherwise (code 2004 when the
 * screen sent none, as on back). Like every registration, it must run before the screen starts.
 */
inline fun <reified A : Activity, reified T> ComponentActivity.getActivityLauncher(
    solve: SolveResult<T>
): ActivityResultLauncher<InitData> = registerActivityLauncher(A::class.java, T::class.java, solve)

/**
 * Lets the public inline getActivityLauncher call this internal function from other modules.
 */
@PublishedApi
internal fun <T> ComponentActivity.registerActivityLauncher(
    target: Class<out Activity>,
    type: Class<T>,
    solve: SolveResult<T>
): ActivityResultLauncher<InitData> {
    // The order editor's screens use their own contracts. The generic contract below serves every
    // other target.
    registerOrderLauncher(target, solve)?.let { return it }
    val contract = object : ActivityResultContract<InitData, ActivityResult>() {
        override fun createIntent(context: Context, input: InitData): Intent =
            Intent(context, target).putExtras(input.toParams())

        override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
            ActivityResult(resultCode, intent)
    }
    return registerForActivityResult(contract) { result ->
        val gson = Gson()
        val json = result.data?.extras?.getString(EXTRA_RESULTS)
        // A RESULT_OK with no "results", or whose JSON decodes to null, also falls to the error
        // branch.
        val value = json?.takeIf { result.resultCode == Activity.RESULT_OK }?.let { gson.fromJson(it, type) }
        if (value != null) {
            solve.success(value)
        } else {
            // The error JSON is read only when the result is not RESULT_OK.
            val error = json?.takeIf { result.resultCode != Activity.RESULT_OK }
                ?.let { gson.fromJson(it, ErrorData::class.java) }
            solve.error(error ?: ErrorData(code = ErrorData.THE_ACTIVITY_WAS_CANCELED, message = "The activity was canceled"))
        }
    }
}

/**
 * The screens the order editor opens have their own contract and result callback in
 * features/order: those carry them.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> ComponentActivity.registerOrderLauncher(
    target: Class<out Activity>,
    solve: SolveResult<T>
): ActivityResultLauncher<InitData>? {
    // Unchecked: the callbacks take SolveResult<Any>, and nothing here checks the caller's T
    // against what they deliver.
    val solver = solve as SolveResult<Any>
    return when (target) {
        // Matched by exact class, so a subclass of one of these screens takes the generic
        // contract.
        SelectMemberActivity::class.java -> registerForActivityResult(SelectMemberContract(), SelectMemberResultCallback<Any>(solver))
        EditPlaceActivity::class.java -> registerForActivityResult(EditPlaceContract(), EditPlaceResultCallback<Any>(solver))
        SearchAddressActivity::class.java -> registerForActivityResult(SearchAddressContract(), SearchAddressResultCallback<Any>(solver))
        PlacesActivity::class.java -> registerForActivityResult(PlacesContract(), PlacesResultCallback<Any>(solver))
        PosActivity::class.java -> registerForActivityResult(PosContract(), PosResultCallback<Any>(solver))
        else -> null
    }
}
