/*
 * Handles an ErrorEntity for the weekly check-in worker: a ProceedWithNextAction error triggers
 * submitting the weekly check-in without video ids, while every error is returned unchanged.
 */
package com.valterel.kahunas.data.worker

import com.valterel.kahunas.base.common.error.ErrorEntity
import java.util.concurrent.atomic.AtomicReference

internal class WeeklyCheckInDataSynchWorkerSubmitCheckInClosure2x1x1x1x1(
    private val isDataSynced: AtomicReference<Boolean?>,
    private val workerDataSync: WeeklyCheckInDataSynchWorker
) : suspend (ErrorEntity) -> Any {

    override suspend fun invoke(it: ErrorEntity): Any {
        return when (it) {
            is ErrorEntity.ProceedWithNextAction -> {
                // The Boolean? result, null included, overwrites the shared flag that the worker
                // later reads as its sync outcome.
                isDataSynced.set(workerDataSync.submitWeeklyCheckIn(null))
                return it
            }
            else -> it
        }
    }
}
