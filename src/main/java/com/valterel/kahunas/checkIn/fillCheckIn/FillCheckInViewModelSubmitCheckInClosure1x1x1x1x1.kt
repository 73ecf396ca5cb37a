/*
 * Handles an error from one video upload in submitCheckIn. It decrements the shared pending
 * counter. On ProceedWithNextAction it goes on with the weekly check-in without video ids. Any
 * other error goes to the caller, and haveInvokedError limits this to the first failure across all
 * uploads. The error is returned unchanged.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import java.util.concurrent.atomic.AtomicReference

internal class FillCheckInViewModelSubmitCheckInClosure1x1x1x1x1(
    private val flowsSize: AtomicReference<Int?>, private val viewModel: FillCheckInViewModel, private val either: (Either<ErrorEntity, BaseUseCase.None>) -> Unit, private val haveInvokedError: AtomicReference<Boolean?>
) : Function1<ErrorEntity, ErrorEntity> {
    override fun invoke(it: ErrorEntity): ErrorEntity {
        // The counter set by submitCheckIn must be non-null here, or this throws.
        flowsSize.set(flowsSize.get()!! - 1)
        when (it) {
            is ErrorEntity.ProceedWithNextAction -> {
                viewModel.submitWeeklyCheckIn(null, either)

            }

            else -> {
                if (haveInvokedError.get() != true) {
                    haveInvokedError.set(true)
                    either(Either.Error(it))
                }
            }
        }
        return it
    }
}
