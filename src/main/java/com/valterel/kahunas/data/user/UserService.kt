/*
 * Declares the Retrofit suspend POST calls that this data layer makes to the backend, and each one
 * returns the raw Response<ApiResponse> for the caller to check. Every form-encoded call sends a
 * user_device field that defaults to "android". Every form-encoded call except login also sends
 * user_type, user_uuid and token, so callers must pass the session values they got after logging
 * in. Retrofit leaves out a form field whose value is null, so the nullable parameters can be
 * skipped.
 */
package com.valterel.kahunas.data.user

import com.valterel.kahunas.supportingFiles.network.ApiResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import java.util.HashMap

interface UserService {

    /**
     * Posts the credentials as form fields, and a null device key or timezone is simply not sent.
     */
    @POST("login")
    @FormUrlEncoded
    suspend fun login(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("user_device_key") userDeviceKey: String?,
        @Field("timezone") timezone: String?,
        @Field("user_device") userDevice: String? = "android")
            : Response<ApiResponse>

    /**
     * Sends a multipart body in which each map key becomes a part name; two form-encoded methods
     * below post to the same endpoint.
     */
    @POST("profileupdate")
    @Multipart
    suspend fun updateProfile(
        @PartMap params: HashMap<String, RequestBody>?
    ): Response<ApiResponse>

    /**
     * Registers the push token under user_device_key together with the session fields and
     * package_id, so the backend can tie the token to this login.
     */
    @POST("devicetokenupdate")
    @FormUrlEncoded
    suspend fun updatePushToken(
        @Field("user_device_key") fcm_token: String?,
        @Field("user_type") loginType: String?,
        @Field("user_uuid") clientId: String?,
        @Field("token") authToken: String?,
        @Field("package_id") bundle_id: String?,
        @Field("user_device") userDevice: String? = "android"
    ): Response<ApiResponse>

    /**
     * Fetches the signed-in user's profile, and the timezone field, when it is given, is sent
     * alongside the session fields.
     */
    @POST("userprofile")
    @FormUrlEncoded
    suspend fun profile(
        @Field("user_type") loginType: String?,
        @Field("user_uuid") clientId: String?,
        @Field("token") authToken: String?,
        @Field("timezone") time_zone: String?,
        @Field("user_device") userDevice: String? = "android"
    ): Response<ApiResponse>

    @POST("timezonelist")
    @FormUrlEncoded
    suspend fun timezone(
        @Field("user_type") loginType: String?,
        @Field("user_uuid") clientId: String?,
        @Field("token") authToken: String?,
        @Field("user_device") userDevice: String? = "android"
    ): Response<ApiResponse>

    /**
     * Shares the profileupdate endpoint with updateProfile, and the tab field chooses which part
     * of the profile the timezone value updates.
     */
    @POST("profileupdate")
    @FormUrlEncoded
    suspend fun updateTimeZone(
        @Field("tab") tab: String?,
        @Field("timezone") timezone: String?,
        @Field("user_type") loginType: String?,
        @Field("user_uuid") clientId: String?,
        @Field("token") authToken: String?,
        @Field("user_device") userDevice: String? = "android"
    ): Response<ApiResponse>

    /**
     * Uses the same profileupdate endpoint with a tab value, but sends user_unit instead of
     * timezone.
     */
    @POST("profileupdate")
    @FormUrlEncoded
    suspend fun updateWaterLevelUnit(
        @Field("tab") tab: String?,
        @Field("user_unit") waterLevelUnit: String?,
        @Field("user_type") loginType: String?,
        @Field("user_uuid") clientId: String?,
        @Field("token") authToken: String?,
        @Field("user_device") userDevice: String? = "android"
    ): Response<ApiResponse>

    /**
     * The target client goes in clientid, while user_uuid carries the same session value that the
     * other calls send.
     */
    @POST("clientview")
    @FormUrlEncoded
    suspend fun clientDetails(
        @Field("clientid") clientId: String?,
        @Field("user_type") loginType: String?,
        @Field("user_uuid") clientUuid: String?,
        @Field("token") authToken: String?,
        @Field("user_device") userDevice: String? = "android"
    ): Response<ApiResponse>

    /**
     * Retrofit puts graphRequestType into the URL path, so a null value there makes Retrofit throw
     * instead of sending the request.
     */
    @POST("clientGraphData/{dataType}")
    @FormUrlEncoded
    suspend fun clientGraphData(
        @Path("dataType") graphRequestType: String?,
        @Field("user_type") loginType: String?,
        @Field("user_uuid") clientId: String?,
        @Field("token") authToken: String?,
        @Field("start_date_utc") start_date: String?,
        @Field("end_date_utc") end_date: String?,
        @Field("user_device") userDevice: String? = "android"
    ): Response<ApiResponse>

}
