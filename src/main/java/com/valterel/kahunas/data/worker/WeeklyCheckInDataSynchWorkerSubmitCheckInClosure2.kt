/*
 * Gathers a video id from each flow in resultMap and, once every flow has delivered one, submits
 * the weekly check-in with the collected ids and stores its outcome in isDataSynched.
 */
package com.valterel.kahunas.data.worker

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

internal class WeeklyCheckInDataSynchWorkerSubmitCheckInClosure2(
    private val resultMap: HashMap<String, Flow<Either<ErrorEntity, String>>>,
    private val isDataSynched: AtomicReference<Boolean?>,
    private val worker: WeeklyCheckInDataSynchWorker,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Counts down successful results only, so an empty map or any flow that yields a Left
        // leaves it above zero and no check-in is submitted here.
        var flowsSize = resultMap.size
        val videoIdsMap = hashMapOf<String, String>()
        resultMap.forEach { key, resultFlow ->
            // each flow is collected to completion before the next entry is handled
            runBlocking {
                // Left values go to the error closure built from the same isDataSynched and
                // worker, and Right values carry video ids kept under their entry's key.
                resultFlow.collect { either ->
                    either.eitherBackground(
                        WeeklyCheckInDataSynchWorkerSubmitCheckInClosure2x1x1x1x1(isDataSynched, worker),
                        { videoId ->
                            flowsSize--
                            videoIdsMap[key] = videoId
                            if (flowsSize == 0) { // every flow has delivered its video id
                                // submit Weekly Check-In
                                isDataSynched.set(worker.submitWeeklyCheckIn(videoIdsMap))
                            }
                        },
                    )
                }
            }
        }
    }
}
