/*
 * Bridges ApiHelper's callback style to a coroutine: the suspended caller resumes with the
 * response on success, or throws on failure. A continuation can be resumed once only, so each
 * instance serves a single request.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ViewWorkoutPlanProviderLoadDataSuspendOnResponseCallbackClosure2x1 internal constructor(
    private val continuation: Continuation<ApiResponse?>
) : ApiHelper.ApiRequestCallback {
    override fun onResponse(response: ApiResponse?) {
        continuation.resume(response)
    }

    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
        // The code and the response are dropped, so only the message, possibly null, reaches the
        // caller.
        continuation.resumeWithException(Exception(message))
    }
}
