/*
 * Runs a Retrofit Call synchronously and turns its outcome either into a mapped value or into a
 * thrown ErrorDataException. Callers configure an instance fluently with onResultMap and
 * onErrorMap and finish with request, which executes the call. Every failure path passes its
 * exception through errorMapper before throwing, so a custom mapper can replace or wrap any error.
 * The mappers live in instance fields, so an instance carries its configuration into later request
 * calls.
 */
package com.oblania.wikimenu.data.remote

import android.util.Log
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorDataException
import com.oblania.wikimenu.domine.error.ErrorNetwork
import com.oblania.wikimenu.domine.error.ErrorService
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class CallService<R, M> {


    private var resultMapper: ((R) -> M)? = null
    private var errorMapper: (ErrorDataException) -> ErrorDataException = this::onDefaultErrorMapper


    fun request(
        callable: Call<R>,
        mapperResult: (R) -> M = this::onDefaultResultMapper
    ): M {
        // A mapper set earlier by onResultMap takes precedence; the argument, or the
        // unchecked-cast default, is used only when none was registered.
        resultMapper = resultMapper ?: mapperResult
        return execute(callable)
    }

    fun onErrorMap(mapperError: (ErrorDataException) -> ErrorDataException): CallService<R, M> {
        this.errorMapper = mapperError
        return this
    }


    fun onResultMap(mapperResult: (R) -> M): CallService<R, M> {
        this.resultMapper = mapperResult
        return this
    }

    private fun execute(callable: Call<R>): M {

        // The specific catch clauses must stay before the generic Exception one. The codes are 3
        // for timeouts, 2 for refused connections and 1 for anything else thrown while executing.
        val response: Response<R> = run {
            try {callable.execute()}
            catch (e: SocketTimeoutException) {
                Log.e(tag, "CallService SocketTimeoutException: ", e)
                throw errorMapper(
                    ErrorNetwork(
                        error = ErrorData(
                            throwable = e,
                            code = 3,
                            message = e.message ?: "null"
                        )
                    )
                )
            }

            catch (e: ConnectException) {
                throw errorMapper(
                    ErrorNetwork(
                        error = ErrorData(

                            message = "ConnectException check the connection: ${e.message}",
                            code = 2,
                            throwable = e
                        )
                    )
                )
            }catch (e: Exception) {
                Log.e(tag, "CallService Exception: ", e)
                throw errorMapper(
                    ErrorNetwork(
                        error = ErrorData(
                            throwable = e,
                            code = 1,
                            message = e.message ?: "null"
                        )
                    )
                )
            }
        }
        // A 401 reports only the HTTP status message; the error body is not read.
        if (!response.isSuccessful && response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            val message = response.message()
            Log.e(tag, "CallService ErrorData.UNAUTHORIZED_INVALID_TOKEN_401: $message")
            throw errorMapper(
                ErrorService(
                    ErrorData(
                        message = message,
                        code = response.code()
                    )
                )
            )
        } else if (!response.isSuccessful) {
            val message = response.message()
            val errorBody: ResponseBody? = response.errorBody()
            // Example: a 404 with status text Not Found and body {"e":1} yields the message Not
            // Found {"e":1}; with no error body the text null is appended.
            val errorBodyParsed = "${message} ${errorBody?.string()}"
            Log.e(tag, "CallService error: $errorBodyParsed")
            throw errorMapper(
                ErrorService(
                    ErrorData(
                        message = errorBodyParsed,
                        code = response.code()
                    )
                )
            )
        } else if (response.body() == null) {
            throw errorMapper(
                ErrorService(
                    ErrorData(
                        code = ErrorData.SERVER_BODY_NULL,
                    )
                )
            )
        }else {
            // resultMapper is never null here because request assigns it before calling execute.
            return resultMapper !!.invoke(response.body() !!)
        }
    }

    /**
     * The cast is unchecked, so if M does not match R, the ClassCastException appears where the
     * caller uses the result, not here.
     */
    @Suppress("unchecked_cast")
    private fun onDefaultResultMapper(result: R): M {
        return result as M
    }

    private fun onDefaultErrorMapper(error: ErrorDataException): ErrorDataException {
        return error
    }


    companion object {
        private val tag = CallService::class.java.simpleName
    }

}
