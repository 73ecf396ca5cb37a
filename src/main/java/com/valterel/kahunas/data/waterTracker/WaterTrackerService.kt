/*
 * Declares Retrofit endpoints for fetching logged water data, submitting a water entry and logging
 * out. Each call takes the Authorization header explicitly, adds a shouldOverRideAuthHeader query
 * flag that defaults to true, and returns the raw Response, so callers check the status and body
 * themselves. Logout sends the device details as query parameters and sets Content-Type
 * explicitly.
 */
package com.valterel.kahunas.data.waterTracker

import com.valterel.kahunas.dtos.watertracker.LoggedWaterData
import com.valterel.kahunas.dtos.watertracker.LoggedWaterParams
import com.valterel.kahunas.dtos.watertracker.SubmitWaterTrackerResponse
import com.valterel.kahunas.dtos.watertracker.WaterTrackerParams
import com.valterel.kahunas.supportingFiles.network.ApiResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * All members are suspend functions, so each must be called from a coroutine.
 */
interface WaterTrackerService {
    /**
     * Uses POST with the query parameters carried in the request body.
     */
    @POST("v2/water-tracker/logged-data")
    suspend fun getLoggedWaterData(@Body data: LoggedWaterParams,
                                   @Header("Authorization") token: String,
                                   @Query("shouldOverRideAuthHeader") flag: Boolean = true): Response<LoggedWaterData>
    /**
     * Callers can pass only the body and the token and let the flag take its default.
     */
    @POST("v2/water-tracker/track")
    suspend fun submitWaterTrackData(@Body data: WaterTrackerParams,
                                     @Header("Authorization") token: String,
                                     @Query("shouldOverRideAuthHeader") flag: Boolean = true):
            Response<SubmitWaterTrackerResponse>

    /**
     * Logging out of the account from the device
     */
    @POST("v2/user/auth/logout")
    suspend fun logout(@Query("user_device") userDevice: String,
                       @Query("user_device_key") userDeviceKey: String,
                       @Query("app_push_key") appPushKey: String,
                       @Query("app_version") appVersion: String,
                       @Query("shouldOverRideAuthHeader") shouldOverRideAuthHeader: Boolean = true,
                       @Header("Authorization") token: String,
                       @Header("Content-Type") contentType: String = "application/json"
    ): Response<ApiResponse>

}
