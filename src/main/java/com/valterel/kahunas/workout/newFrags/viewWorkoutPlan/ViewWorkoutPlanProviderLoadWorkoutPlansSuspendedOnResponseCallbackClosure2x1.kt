/*
 * Turns the plan-list request callback into a coroutine result: a response resumes the caller
 * normally, and a failure resumes it with an exception; each instance must serve one request only.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ViewWorkoutPlanProviderLoadWorkoutPlansSuspendedOnResponseCallbackClosure2x1 internal constructor(
    private val continuation: Continuation<ApiResponse?>
) : ApiHelper.ApiRequestCallback {
    override fun onResponse(response: ApiResponse?) {
        continuation.resume(response)
    }

    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
        // The code and the response are discarded, and only the message, possibly null, is kept.
        continuation.resumeWithException(Exception(message))
    }
}
