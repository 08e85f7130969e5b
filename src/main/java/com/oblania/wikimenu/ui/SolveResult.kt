package com.oblania.wikimenu.ui

import com.oblania.wikimenu.domine.error.ErrorData

/**
 * What a screen does with the result of an activity it launched: success gets the decoded
 * "results" of a RESULT_OK, error gets the ErrorData of any other outcome.
 */
class SolveResult<T> {

    /**
     * Both listeners default to doing nothing, so a result with no listener set is dropped
     * silently.
     */
    var success: (T) -> Unit = {}
        private set

    var error: (ErrorData) -> Unit = {}
        private set

    /**
     * Each call replaces the previous listener and returns this for chaining.
     */
    fun onActivityResultOk(listener: (T) -> Unit): SolveResult<T> {
        success = listener
        return this
    }

    fun onActivityResultError(listener: (ErrorData) -> Unit): SolveResult<T> {
        error = listener
        return this
    }
}
