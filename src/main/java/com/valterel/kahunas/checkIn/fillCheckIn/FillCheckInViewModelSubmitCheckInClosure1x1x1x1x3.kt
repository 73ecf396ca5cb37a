/*
 * Reports Either.Loading to the caller once per submission. The first call sets the shared
 * isLoading flag, and later calls from other uploads that share that flag do nothing.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import java.util.concurrent.atomic.AtomicReference

internal class FillCheckInViewModelSubmitCheckInClosure1x1x1x1x3(
    private val isLoading: AtomicReference<Boolean?>, private val either: (Either<ErrorEntity, BaseUseCase.None>) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        if (isLoading.get() != true) {
            isLoading.set(true)
            either(Either.Loading)
        }

    }

}
