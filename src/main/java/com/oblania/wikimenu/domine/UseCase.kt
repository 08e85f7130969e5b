/*
 * Base for use cases: execute runs the subclass's asyncTask on Dispatchers.IO and suspends the
 * caller until it returns or throws.
 */
package com.oblania.wikimenu.domine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class UseCase<T, R> {

     suspend fun execute(param: T): R {
        return withContext(Dispatchers.IO) {
            asyncTask(param = param)
        }
    }

    protected abstract suspend fun asyncTask(param: T): R

}
