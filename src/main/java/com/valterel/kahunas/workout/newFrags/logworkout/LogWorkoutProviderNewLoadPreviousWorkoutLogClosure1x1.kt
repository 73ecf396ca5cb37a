/*
 * Fetches the previous workout log on the IO dispatcher when the provider reports it is needed.
 * The response data is parsed into a KIOPrevWorkoutLog and attached to the current day.
 * checkingBackstack runs in the finally block, so pending backstack results are handled only after
 * this load succeeds, fails or is skipped.
 */
package com.valterel.kahunas.workout.newFrags.logworkout

import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.newModels.KIOPrevWorkoutLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LogWorkoutProviderNewLoadPreviousWorkoutLogClosure1x1(
    private val provider: LogWorkoutProviderNew
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (provider.needToGetPrevLoggedData()) {
                val prevWorkoutLogResponse = withContext(Dispatchers.IO) {
                    provider.getPrevWorkoutLogSuspend()
                }

                // A response with null data leaves the day and the flag unchanged.
                if (prevWorkoutLogResponse?.data != null) {
                    val prevWorkoutLog: KIOPrevWorkoutLog = Extensions.gsonWithNumberPolicy.fromJson(
                        prevWorkoutLogResponse.data,
                        KIOPrevWorkoutLog::class.java
                    )
                    provider.viewModel?.currentWorkoutDay?.setPrevWorkoutLog(prevWorkoutLog)
                    provider.viewModel?.havePreviousLoggedData = true
                }
            }
        } catch (e: Exception) {
            // A failed fetch or parse sets the flag the same way a success does.
            provider.viewModel?.havePreviousLoggedData = true
        } finally {
            provider.checkingBackstack()
        }
    }
}
