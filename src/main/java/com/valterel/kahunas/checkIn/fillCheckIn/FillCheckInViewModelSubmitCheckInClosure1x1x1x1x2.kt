/*
 * Handles one upload's success. It stores the returned video id under this upload's key in the
 * shared map and decrements the pending counter. The upload that brings the counter to 0 submits
 * the weekly check-in with the whole map; with 3 uploads, the third success sends all 3 ids.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

internal class FillCheckInViewModelSubmitCheckInClosure1x1x1x1x2(
    private val flowsSize: AtomicReference<Int?>,
    private val videoIdsMap: HashMap<String, String?>,
    private val key: String,
    private val viewModel: FillCheckInViewModel,
    private val either: (Either<ErrorEntity, BaseUseCase.None>) -> Unit
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        flowsSize.set(flowsSize.get()!! - 1)
        videoIdsMap[key] = it
        if (flowsSize.get() == 0)
            viewModel.submitWeeklyCheckIn(videoIdsMap, either)
    }

}
