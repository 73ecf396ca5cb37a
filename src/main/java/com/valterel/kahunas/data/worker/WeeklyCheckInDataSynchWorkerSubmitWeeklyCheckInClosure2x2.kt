/*
 * Handles a successful weekly check-in submit by setting isDataSynched to true, ignoring its None
 * argument.
 */
package com.valterel.kahunas.data.worker

import com.valterel.kahunas.base.common.base.BaseUseCase
import java.util.concurrent.atomic.AtomicReference

internal class WeeklyCheckInDataSynchWorkerSubmitWeeklyCheckInClosure2x2(
    private val isDataSynched: AtomicReference<Boolean?>,
) : (BaseUseCase.None) -> Unit {
    override operator fun invoke(none: BaseUseCase.None): Unit = let {
        isDataSynched.set(true)
    }
}
