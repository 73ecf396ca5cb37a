/*
 * Turns a callback-based API request into a suspended result. A response resumes the continuation
 * with that value, and a failure resumes it with an exception that keeps only the message,
 * dropping the code and body.
 */
package com.valterel.kahunas.workout.newFrags.logworkout

import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class LogWorkoutProviderNewGetPrevWorkoutLogSuspendClosure2x1 internal constructor(
    private val continuation: Continuation<ApiResponse?>
) : ApiHelper.ApiRequestCallback {
    override fun onResponse(response: ApiResponse?) {
        continuation.resume(response)
    }

    override fun onFailure(code: Int?, message: String?, responseBody: ApiResponse?) {
        continuation.resumeWithException(Exception(message))
    }
}
