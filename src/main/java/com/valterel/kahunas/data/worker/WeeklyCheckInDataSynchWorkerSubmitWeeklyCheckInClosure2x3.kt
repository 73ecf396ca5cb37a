/*
 * Stateless callback that takes no arguments and does nothing when invoked.
 */
package com.valterel.kahunas.data.worker

internal object WeeklyCheckInDataSynchWorkerSubmitWeeklyCheckInClosure2x3 : () -> Unit {
    override fun invoke() {}
}
