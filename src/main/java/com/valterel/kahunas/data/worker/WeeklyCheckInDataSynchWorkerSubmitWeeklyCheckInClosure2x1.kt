/*
 * Maps a submit error to the sync flag: null when a server error makes the worker decide to stop,
 * and false for any other failure.
 */
package com.valterel.kahunas.data.worker

import com.valterel.kahunas.base.common.error.ErrorEntity
import java.util.concurrent.atomic.AtomicReference

internal class WeeklyCheckInDataSynchWorkerSubmitWeeklyCheckInClosure2x1(
    private val worker: WeeklyCheckInDataSynchWorker,
    private val isDataSynched: AtomicReference<Boolean?>,
) : (ErrorEntity) -> Unit {

    override operator fun invoke(error: ErrorEntity): Unit = when (error) {
        is ErrorEntity.ServerError -> {
            // Only server errors are passed to shouldKillTheWorker, and every other kind is set to
            // false.
            when (worker.shouldKillTheWorker(error)) {
                true -> isDataSynched.set(null)
                false -> isDataSynched.set(false)
            }
        }

        else -> {
            isDataSynched.set(false)
        }
    }
}
