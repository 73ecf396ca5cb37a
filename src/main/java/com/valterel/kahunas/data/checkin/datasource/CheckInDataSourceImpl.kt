/*
 * Both public methods only choose which CheckInService call to hand to submit, so the two posts
 * share one loading, parsing and error path; collecting a flow twice posts the form twice.
 */
package com.valterel.kahunas.data.checkin.datasource

import com.valterel.kahunas.base.ApiResponseAsEitherCollector
import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.data.checkin.CheckInService
import com.valterel.kahunas.network.GeneralErrorImplementation
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import retrofit2.Response

class CheckInDataSourceImpl(private val checkInService: CheckInService) : CheckInDataSource {

    override fun submitDailyCheckIn(map: HashMap<String, RequestBody>): Flow<Either<ErrorEntity, BaseUseCase.None>> =
        submit { checkInService.submitDailyCheckIn(map) }

    override fun submitCheckIn(map: HashMap<String, RequestBody>): Flow<Either<ErrorEntity, BaseUseCase.None>> =
        submit { checkInService.submitCheckIn(map) }

    /**
     * The request is sent when the flow is collected. A body status below 1 becomes an error
     * through parseErrorIfAny; a thrown failure is mapped by GeneralErrorImplementation.
     */
    private fun submit(request: suspend () -> Response<ApiResponse>): Flow<Either<ErrorEntity, BaseUseCase.None>> =
        flow<Either<ErrorEntity, BaseUseCase.None>> {
            emit(Either.Loading)
            // ApiResponseAsEitherCollector emits the parsed response onto this flow, with the
            // lambda supplying the None value for success.
            ApiResponseAsEitherCollector(this) { BaseUseCase.None() }.emit(request())
        }.catch { emit(Either.Error(GeneralErrorImplementation().getError(it))) }
}
