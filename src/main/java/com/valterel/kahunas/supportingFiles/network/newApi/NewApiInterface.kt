/*
 * Declares each endpoint as a Retrofit method returning an unexecuted Call of ApiResponse; nothing
 * is sent until the caller executes or enqueues it. Simple requests are form-encoded POSTs whose
 * parameters become fields. Requests carrying files or many values take a map of prebuilt
 * RequestBody parts instead. Relative paths resolve against the base URL the Retrofit instance was
 * built with.
 */
package com.valterel.kahunas.supportingFiles.network.newApi

import com.valterel.kahunas.supportingFiles.network.ApiResponse
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

/**
 * Retrofit endpoints of the second (laravel) API at ApiClient.BASE_URL.laravelUrl. The user's token
 * travels in the auth-user-token header added by ApiClientClosure2, so most calls carry no identity
 * fields. A null @Field value is left out of the form.
 */
interface NewApiInterface {

    // region programs

    @FormUrlEncoded
    @POST("program/list")
    fun allWorkoutPlans(
        @Field("page") page: Int,
        @Field("per_page") per_page: Int,
        @Field("user_uuid") user_uuid: String,
        @Field("user_type") user_type: String,
    ): Call<ApiResponse>

    /**
     * search is non-null, so an empty string is still sent as an empty field rather than omitted.
     */
    @FormUrlEncoded
    @POST("program/search")
    fun searchWorkoutPlan(
        @Field("page") page: Int,
        @Field("per_page") per_page: Int,
        @Field("type") type: String,
        @Field("search") search: String,
    ): Call<ApiResponse>

    /**
     * Both uuid and plan_uuid are required and sent as given; neither may be null.
     */
    @FormUrlEncoded
    @POST("program/view")
    fun viewWorkoutPlan(
        @Field("uuid") uuid: String,
        @Field("plan_uuid") plan_uuid: String,
        @Field("user_uuid") user_uuid: String,
        @Field("user_type") user_type: String,
    ): Call<ApiResponse>

    @FormUrlEncoded
    @POST("program/delete")
    fun dellWorkoutPlan(@Field("plan_uuid") plan_uuid: String): Call<ApiResponse>

    /**
     * user_uuid is the only field, so unlike the list calls this one is not paged.
     */
    @FormUrlEncoded
    @POST("program/assigned")
    fun getAssignedProgram(@Field("user_uuid") user_uuid: String): Call<ApiResponse>

    /**
     * notify_user is 1 to send the client a notification, else 0.
     */
    @FormUrlEncoded
    @POST("program/assign")
    fun assignProgram(
        @Field("user_uuid") user_uuid: String,
        @Field("program_id") program_id: String,
        @Field("assign_type") assign_type: Int,
        @Field("notify_user") notify_user: Int,
    ): Call<ApiResponse>

    /**
     * Sends the same user and program pair as assignProgram, without assign_type.
     */
    @FormUrlEncoded
    @POST("program/unassign")
    fun removeAssignedProgram(
        @Field("user_uuid") user_uuid: String,
        @Field("program_id") program_id: String,
        @Field("notify_user") notify_user: Int,
    ): Call<ApiResponse>

    /**
     * Each map key becomes the name of one multipart part, so callers must put text and file
     * bodies under the keys the server expects.
     */
    @Multipart
    @POST("program/create")
    fun createWorkoutProgram(@PartMap params: HashMap<String, RequestBody>): Call<ApiResponse>

    /**
     * tags is a comma-separated list.
     */
    @FormUrlEncoded
    @POST("program/update")
    fun updateWorkoutProgram(
        @Field("uuid") uuid: String,
        @Field("title") title: String,
        @Field("type") type: Int,
        @Field("tags") tags: String?,
        @Field("short_desc") short_desc: String?,
        @Field("long_desc") long_desc: String?,
        @Field("workout") workout: String?,
    ): Call<ApiResponse>

    @Multipart
    @POST("program/detailed/create")
    fun createDetailedWorkoutProgram(@PartMap params: HashMap<String, RequestBody>): Call<ApiResponse>

    /**
     * The uuid is placed in the path and URL-encoded by Retrofit; the parts carry the rest.
     */
    @Multipart
    @POST("program/detailed/update/{uuid}")
    fun updateDetailedWorkoutProgram(
        @Path("uuid") uuid: String,
        @PartMap params: HashMap<String, RequestBody>,
    ): Call<ApiResponse>

    /**
     * Like createWorkoutProgram, all values go as named parts of the map, none as form fields.
     */
    @Multipart
    @POST("program/replicate")
    fun replicateWorkoutProgram(@PartMap params: HashMap<String, RequestBody>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("program/reconfirm")
    fun reconfirmWorkoutProgram(
        @Field("plan_uuid") plan_uuid: String,
        @Field("user_uuid") user_uuid: String,
    ): Call<ApiResponse>

    /**
     * Media is attached through a part map, so the file and any ids travel as named parts;
     * deleting below needs both media_uuid and parent_uuid.
     */
    @Multipart
    @POST("media/add")
    fun addMedia(@PartMap params: HashMap<String, RequestBody>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("media/delete")
    fun dellMedia(
        @Field("media_uuid") media_uuid: String,
        @Field("parent_uuid") parent_uuid: String,
    ): Call<ApiResponse>

    // endregion

    // region workouts and logs

    @FormUrlEncoded
    @POST("workout/day")
    fun getSingleWorkoutDay(@Field("uuid") uuid: String): Call<ApiResponse>

    /**
     * page and per_page are plain Ints, so every request names a page.
     */
    @FormUrlEncoded
    @POST("workout/saved")
    fun getSavedWorkouts(
        @Field("uuid") uuid: String,
        @Field("page") page: Int,
        @Field("per_page") per_page: Int,
    ): Call<ApiResponse>

    /**
     * A new log goes as multipart parts, while updateLogWorkout below sends an existing one as
     * form fields with the exercises as one JSON string.
     */
    @Multipart
    @POST("workout/log")
    fun logWorkout(@PartMap params: HashMap<String, RequestBody>): Call<ApiResponse>

    /**
     * exercise_list is the logged exercises as JSON text.
     */
    @FormUrlEncoded
    @POST("workout/log/update")
    fun updateLogWorkout(
        @Field("workoutlogid") workoutlogid: String,
        @Field("workout_uuid") workout_uuid: String,
        @Field("log_date_utc") log_date_utc: String,
        @Field("client_uuid") client_uuid: String,
        @Field("user_uuid") user_uuid: String,
        @Field("is_coach") is_coach: String,
        @Field("difficulty_level") difficulty_level: Int,
        @Field("total_time") total_time: Int,
        @Field("notes") notes: String,
        @Field("exercise_list") exercise_list: String,
    ): Call<ApiResponse>

    /**
     * month_year is MM/yyyy.
     */
    @FormUrlEncoded
    @POST("workout/log/history")
    fun getWorkoutLogHistory(
        @Field("user_uuid") user_uuid: String,
        @Field("month_year") month_year: String,
        @Field("date_from") date_from: String,
        @Field("date_to") date_to: String,
    ): Call<ApiResponse>

    /**
     * View, remove and previous each take user_uuid plus one required log or workout id.
     */
    @FormUrlEncoded
    @POST("workout/log/view")
    fun getWorkoutLog(
        @Field("user_uuid") user_uuid: String,
        @Field("workoutlogid") workoutlogid: String,
    ): Call<ApiResponse>

    /**
     * Same two fields as view; the path alone selects removal.
     */
    @FormUrlEncoded
    @POST("workout/log/remove")
    fun removeWorkoutLog(
        @Field("user_uuid") user_uuid: String,
        @Field("workoutlogid") workoutlogid: String,
    ): Call<ApiResponse>

    @FormUrlEncoded
    @POST("workout/log/previous")
    fun getPreviousWorkoutLog(
        @Field("user_uuid") user_uuid: String,
        @Field("workout_uuid") workout_uuid: String,
    ): Call<ApiResponse>

    /**
     * Only user_uuid is required; each null filter is dropped, so all nulls send user_uuid alone.
     */
    @FormUrlEncoded
    @POST("workout/logbook")
    fun getLogBook(
        @Field("user_uuid") user_uuid: String,
        @Field("exercise_uuid") exercise_uuid: String?,
        @Field("workout_uuid") workout_uuid: String?,
        @Field("filter") filter: String?,
        @Field("startdate") startdate: String?,
        @Field("enddate") enddate: String?,
    ): Call<ApiResponse>

    // endregion

    // region exercises, circuits and templates

    @FormUrlEncoded
    @POST("exercise/search")
    fun searchExercise(
        @Field("uuid") uuid: String?,
        @Field("page") page: Int,
        @Field("per_page") per_page: Int,
        @Field("type") type: String,
        @Field("search") search: String?,
    ): Call<ApiResponse>

    /**
     * The exercise search made while building a circuit; scope and circuit narrow it on the server.
     */
    @FormUrlEncoded
    @POST("exercise/search")
    fun searchExerciseCircuit(
        @Field("page") page: Int,
        @Field("per_page") per_page: Int,
        @Field("type") type: String,
        @Field("search") search: String?,
        @Field("scope") scope: String,
        @Field("circuit") circuit: Boolean,
    ): Call<ApiResponse>

    /**
     * Exercise creation is multipart too, so file bodies can share the request with text parts.
     */
    @Multipart
    @POST("exercise/create")
    fun createExercise(@PartMap params: HashMap<String, RequestBody>): Call<ApiResponse>

    /**
     * With all three arguments null, the form body carries no fields at all.
     */
    @FormUrlEncoded
    @POST("tags")
    fun getTags(
        @Field("page") page: Int?,
        @Field("per_page") per_page: Int?,
        @Field("search") search: String?,
    ): Call<ApiResponse>

    /**
     * The only GET here: no body and no parameters.
     */
    @GET("bodyparts")
    fun getBodyParts(): Call<ApiResponse>

    /**
     * Nullable page and per_page are omitted from the form when null.
     */
    @FormUrlEncoded
    @POST("circuit/list")
    fun getCiruitsList(
        @Field("page") page: Int?,
        @Field("per_page") per_page: Int?,
    ): Call<ApiResponse>

    /**
     * type and search are non-null, so an empty query is sent as an empty field.
     */
    @FormUrlEncoded
    @POST("circuit/search")
    fun searchCircuitsList(
        @Field("page") page: Int?,
        @Field("per_page") per_page: Int?,
        @Field("type") type: String,
        @Field("search") search: String,
    ): Call<ApiResponse>

    @FormUrlEncoded
    @POST("circuit/view")
    fun getCircuit(@Field("uuid") uuid: String): Call<ApiResponse>

    /**
     * Creates from a part map; updateCircuit below reuses that shape with the uuid in the path.
     */
    @Multipart
    @POST("circuit/create")
    fun createCircuit(@PartMap params: HashMap<String, RequestBody>): Call<ApiResponse>

    /**
     * Same shape as updateDetailedWorkoutProgram: id in the path, content in parts.
     */
    @Multipart
    @POST("circuit/update/{uuid}")
    fun updateCircuit(
        @Path("uuid") uuid: String,
        @PartMap params: HashMap<String, RequestBody>,
    ): Call<ApiResponse>

    @FormUrlEncoded
    @POST("circuit/delete")
    fun deleteCircuit(@Field("uuid") uuid: String): Call<ApiResponse>

    /**
     * Paging fields are nullable and omitted when null, like the circuit list.
     */
    @FormUrlEncoded
    @POST("template/list")
    fun getSavedWorkoutList(
        @Field("page") page: Int?,
        @Field("per_page") per_page: Int?,
    ): Call<ApiResponse>

    /**
     * Unlike the list call, type and search here are required strings.
     */
    @FormUrlEncoded
    @POST("template/search")
    fun searchSavedWorkoutList(
        @Field("page") page: Int?,
        @Field("per_page") per_page: Int?,
        @Field("type") type: String,
        @Field("search") search: String,
    ): Call<ApiResponse>

    @FormUrlEncoded
    @POST("template/view")
    fun getSavedTemplate(@Field("uuid") uuid: String): Call<ApiResponse>

    /**
     * Template create and update mirror circuits: a part map, plus the uuid in the path for
     * update.
     */
    @Multipart
    @POST("template/create")
    fun saveWorkoutTemplate(@PartMap params: HashMap<String, RequestBody>): Call<ApiResponse>

    @Multipart
    @POST("template/update/{uuid}")
    fun updateWorkoutTemplate(
        @Path("uuid") uuid: String,
        @PartMap params: HashMap<String, RequestBody>,
    ): Call<ApiResponse>

    /**
     * Circuit, template and program deletions each take one id field, named uuid or plan_uuid.
     */
    @FormUrlEncoded
    @POST("template/delete")
    fun deleteTemplate(@Field("uuid") uuid: String): Call<ApiResponse>

    // endregion

    // region user and chat

    /**
     * A coach's token for acting as the client client_uuid.
     */
    @FormUrlEncoded
    @POST("user/token")
    fun getToken(@Field("client_uuid") client_uuid: String): Call<ApiResponse>

    /**
     * The token field travels in the form body alongside whatever the header already carries.
     */
    @FormUrlEncoded
    @POST("getstream/token")
    fun retrieveGetStreamJwtToken(
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
    ): Call<ApiResponse>

    /**
     * A Part without a name only accepts MultipartBody.Part, so media_file must be built with its
     * own part name and filename, e.g. through MultipartBody.Part.createFormData.
     */
    @Multipart
    @POST("getstream/media/upload")
    fun uploadGetStreamChatMedia(
        @PartMap params: HashMap<String, RequestBody>,
        @Part media_file: MultipartBody.Part,
    ): Call<ApiResponse>

    /**
     * Form encoding escapes the URL's own characters, so url is passed as plain text.
     */
    @FormUrlEncoded
    @POST("getstream/media/delete")
    fun deleteGetStreamChatMedia(@Field("url") url: String): Call<ApiResponse>

    // endregion
}
