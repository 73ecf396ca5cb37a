/*
 * Backs the water tracker data source with WaterTrackerService and turns each HTTP response into a
 * flow that emits either a result or an error message. Submitting and fetching send the request
 * right away with a Bearer header built from the token in their params, then wrap the stored
 * response. Logout runs its request inside the flow, uses the token held on KIOUser, and leaves
 * the response mapping to apiV2ResponseAsEither.
 */
package com.valterel.kahunas.data.waterTracker.datasource

import com.valterel.kahunas.base.apiV2ResponseAsEither
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.data.waterTracker.WaterTrackerService
import com.valterel.kahunas.dtos.login.LogoutRequestBody
import com.valterel.kahunas.dtos.watertracker.LoggedWaterData
import com.valterel.kahunas.dtos.watertracker.LoggedWaterParams
import com.valterel.kahunas.dtos.watertracker.SubmitWaterTrackerResponse
import com.valterel.kahunas.dtos.watertracker.WaterTrackerParams
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.network.Error
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WaterTrackerDataSourceImpl(private val waterTrackerService: WaterTrackerService) :
    WaterTrackerDataSource {

    override suspend fun submitWaterTrackData(data: WaterTrackerParams): Flow<Either<ErrorEntity, SubmitWaterTrackerResponse>> {
        // The request runs when this suspend function is called, not when the flow is collected,
        // so collecting the returned flow twice emits the same response without sending a new
        // request.
        val response = waterTrackerService.submitWaterTrackData(data, "Bearer " + data.token)
        return flow {
            if (response.isSuccessful) {
                // If a successful response has a null body, nothing is emitted and the flow
                // completes empty.
                response.body()?.let {
                    emit(Either.Result(it))
                }
            } else {
                // The error body is parsed for a server-supplied message
                val jsonObj = runCatching { Gson().fromJson(response.errorBody()?.string(), Error::class.java) }.getOrNull()
                emit(Either.Error(ErrorEntity.ErrorMessage(jsonObj?.message ?: "")))
            }
        }
    }

    override suspend fun getLoggedWaterData(data: LoggedWaterParams): Flow<Either<ErrorEntity, LoggedWaterData>> {
        val response = waterTrackerService.getLoggedWaterData(data, "Bearer " + data.token)
        return flow {
            if (response.isSuccessful) {
                response.body()?.let {
                    emit(Either.Result(it))
                }
            } else {
                val jsonObj = runCatching { Gson().fromJson(response.errorBody()?.string(), Error::class.java) }.getOrNull()
                emit(Either.Error(ErrorEntity.ErrorMessage(jsonObj?.message ?: "")))
            }
        }
    }

    override fun logout(requestBody: LogoutRequestBody): Flow<Either<ErrorEntity, String>> {
        return apiV2ResponseAsEither<ApiResponse, String>(
            flow {
                emit(
                    waterTrackerService.logout(
                        requestBody.userDevice,
                        requestBody.userDeviceKey,
                        requestBody.appPushKey,
                        requestBody.appVersion,
                        false,
                        KIOUser.bearerAuthToken
                    )
                )
            }
        ) { response ->
            response.body()?.message.orEmpty()
        }
    }
}
