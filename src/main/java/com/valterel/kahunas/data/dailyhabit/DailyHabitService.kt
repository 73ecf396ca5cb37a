/*
 * Declares the Retrofit endpoints for daily-habit data. Every call is a suspending,
 * form-urlencoded POST that sends the caller's user type, user UUID and token. It also sends a
 * user_device field, which defaults to the string android when the caller leaves it out. Each call
 * returns the raw Retrofit Response around ApiResponse, so checking the HTTP status and mapping
 * the body are left to callers such as the data source.
 */
package com.valterel.kahunas.data.dailyhabit

import com.valterel.kahunas.supportingFiles.network.ApiResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Paths are relative, so the base URL configured on the Retrofit instance decides the host; dates
 * are passed as preformatted strings.
 */
interface DailyHabitService {
    /**
     * viewDailyHabits on date
     */
    @FormUrlEncoded
    @POST("dailyhabitsclient")
    suspend fun viewDailyHabits(
        @Field("date_timestamp") date: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android"
    ): Response<ApiResponse>

    /**
     * viewDailyCheckInForm on form_id
     */
    @FormUrlEncoded
    @POST("coachviewdailyhabitsform")
    suspend fun viewDailyCheckInForm(
        @Field("habit_form_id") habit_form_id: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android"
    ): Response<ApiResponse>

    /**
     * viewDailyWeight on date
     */
    @FormUrlEncoded
    @POST("dailyhabitsclientweight")
    suspend fun viewDailyWeight(
        @Field("date_utc") date: String,
        @Field("type") type: String,
        @Field("client_id") client_id: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android"
    ): Response<ApiResponse>

    /**
     * dailyHabitsClientHistory for the user
     */
    @FormUrlEncoded
    @POST("dailyHabitsClientHistory")
    suspend fun dailyHabitsClientHistory(
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android"
    ): Response<ApiResponse>
}
