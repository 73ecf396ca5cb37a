/*
 * Retrofit definitions for the two check-in posts; each PartMap entry becomes one multipart part
 * named by its key.
 */
package com.valterel.kahunas.data.checkin

import com.valterel.kahunas.supportingFiles.network.ApiResponse
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

/**
 * Check-in submissions as multipart forms; the caller's map already holds user_type, user_uuid,
 * token and the answers keyed by field name.
 */
interface CheckInService {
    @Multipart
    @POST("addcheckin")
    suspend fun submitCheckIn(@PartMap params: HashMap<String, RequestBody>): Response<ApiResponse>

    /**
     * Same form handling as addcheckin, posted to adddailyhabits instead.
     */
    @Multipart
    @POST("adddailyhabits")
    suspend fun submitDailyCheckIn(@PartMap params: HashMap<String, RequestBody>): Response<ApiResponse>
}
