/*
 * Declares the HTTP contract between the app and its backend as a Retrofit service interface,
 * where each Kotlin method describes one POST request and returns a Call<ApiResponse> that sends
 * nothing until it is executed or enqueued. Most methods send an application/x-www-form-urlencoded
 * body of named fields, usually ending with user_type, user_uuid, token and a user_device field
 * that defaults to "android". The multipart methods instead take a caller-built map of parts, so
 * the caller decides every field, credentials included. The methods share no state and need no
 * call order. Every response body is decoded into the same ApiResponse type.
 */
package com.valterel.kahunas.supportingFiles.network

import java.util.ArrayList
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path

/**
 * Retrofit builds the implementation at run time, so the annotations alone fix the relative path
 * and the body encoding, and the parameters fill them in. Field order on the wire follows
 * parameter order. A single Call object runs at most once, so clone it to send the same request
 * again. The user_device defaults are applied by the Kotlin compiler at the call site, not by
 * Retrofit, so Java callers must pass every argument explicitly.
 */
interface ApiInterface {

    /**
     * Sends clientid plus the credential fields to clientview. A non-null but empty string is
     * still sent, as clientid= with no value, while only null values would be dropped by Retrofit.
     */
    @FormUrlEncoded
    @POST("clientview")
    fun client(
        @Field("clientid") clientid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * page is an Int and is written as its decimal text. For example, page 2 with search_text
     * "leg" produces a body that starts page=2&search_text=leg and then carries the credential
     * fields in declared order.
     */
    @FormUrlEncoded
    @POST("workoutplanslist")
    fun allWorkoutPlans(
        @Field("page") page: Int,
        @Field("search_text") search_text:String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Has the same paged shape as allWorkoutPlans but sends no search_text field at all, so a
     * filter cannot be passed to dietplanslist through this method.
     */
    @FormUrlEncoded
    @POST("dietplanslist")
    fun allDietPlans(
        @Field("page") page: Int,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Uses the same page-plus-credentials body as allDietPlans and differs only in the path.
     */
    @FormUrlEncoded
    @POST("supplementplanslist")
    fun allSupplementPlans(
        @Field("page") page: Int,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    @FormUrlEncoded
    @POST("workoutplansview")
    fun viewWorkoutPlan(
        @Field("workout_id") dietplan_id: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends dietplan_id to dietplanview. Note that deleteDietPlan names the same kind of id
     * diet_id, so field names cannot be copied between endpoints.
     */
    @FormUrlEncoded
    @POST("dietplanview")
    fun viewDietPlan(
        @Field("dietplan_id") dietplan_id: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Builds a request identical to viewDietPlan, with the same path, the same field names and the
     * same order, so either method produces the same bytes on the wire.
     */
    @FormUrlEncoded
    @POST("dietplanview")
    fun getDietPlanView(
        @Field("dietplan_id") dietplan_id: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * The value passed as dietplan_id is sent under the field name supplement_id.
     */
    @FormUrlEncoded
    @POST("supplementplansview")
    fun viewSupplementPlan(
        @Field("supplement_id") dietplan_id: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Posts page and search_text to exerciselist. exerciseSearch sends the same field set to a
     * different path, exercisesearch.
     */
    @FormUrlEncoded
    @POST("exerciselist")
    fun videoLib(
        @Field("page") page: Int,
        @Field("search_text") search_text:String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * coach_notes is passed as raw text, and Retrofit form-encodes it. Characters such as & or =
     * in a note are percent-escaped, so they cannot split the body into extra fields.
     */
    @FormUrlEncoded
    @POST("saveclientnotes")
    fun saveNotes(
        @Field("clientid") clientid: String,
        @Field("coach_notes") coach_notes: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    @FormUrlEncoded
    @POST("chatconversation")
    fun chat(
        @Field("receiver_uuid") receiver_uuid: String,
        @Field("page") email: Int,
        @Field("search_text") search_text:String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Has the same body as chat without receiver_uuid, posted to lastchatconversation.
     */
    @FormUrlEncoded
    @POST("lastchatconversation")
    fun messages(
        @Field("page") email: Int,
        @Field("search_text") search_text:String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends a paged request whose only variable field is page.
     */
    @FormUrlEncoded
    @POST("allcheckinlist")
    fun allCheckIns(
        @Field("page") page: Int,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Each map entry becomes one form-data part named by its key and typed by its RequestBody's
     * media type. Nothing is added here, so the map must already hold any credential fields the
     * endpoint needs. Retrofit rejects a null key or value with an IllegalArgumentException when
     * it builds the request.
     */
    @Multipart
    @POST("sendmessage")
    fun sendMessage(
        @PartMap params: HashMap<String, RequestBody>
    ): Call<ApiResponse>

    /**
     * The path argument replaces {path} and is URL-encoded as a single segment, because encoded is
     * left false. So "plans/edit" would be sent as plans%2Fedit rather than as two segments. Pass
     * a single endpoint name.
     */
    @Multipart
    @POST("{path}")
    fun saveEditPlan(
        @Path("path") path: String,
        @PartMap params: HashMap<String, RequestBody>
    ): Call<ApiResponse>

    /**
     * Sends messageid with the credential fields.
     */
    @FormUrlEncoded
    @POST("unreadreadmessage")
    fun markMessage(
        @Field("messageid") messageid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Retrofit expands the list into one file_name pair per non-null element, in list order. For
     * example, ["a.pdf", "b.jpg"] gives file_name=a.pdf&file_name=b.jpg. An empty list sends no
     * file_name field at all. Unlike exc_ids[] in prevExercisesData, the name carries no bracket
     * suffix.
     */
    @FormUrlEncoded
    @POST("removedocument")
    fun removeDocument(
        @Field("type") type: String,
        @Field("planuuid") planuuid: String,
        @Field("file_name") file_name: ArrayList<String>,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Has the same field shape as markMessage and differs only in the path.
     */
    @FormUrlEncoded
    @POST("deletechatmessage")
    fun deleteMessage(
        @Field("messageid") messageid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * This check-in endpoint takes checkin_uuid, while the view, complete and delete calls below
     * name their id checkinid.
     */
    @FormUrlEncoded
    @POST("editcheckin")
    fun editCheckIn(
        @Field("checkin_uuid") checkin_uuid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends checkinid to checkinform.
     */
    @FormUrlEncoded
    @POST("checkinform")
    fun viewCheckInForm(
        @Field("checkinid") checkinid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends the same four variable fields as viewCheckInForm and differs only in the path.
     */
    @FormUrlEncoded
    @POST("checkinview")
    fun viewCheckIn(
        @Field("checkinid") checkinid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Has the same signature as viewCheckIn, so calling the wrong one of these check-in methods
     * compiles without error and simply posts to another path.
     */
    @FormUrlEncoded
    @POST("checkincomplete")
    fun completeCheckIn(
        @Field("checkinid") checkinid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Has the same body as completeCheckIn and is posted to checkindelete.
     */
    @FormUrlEncoded
    @POST("checkindelete")
    fun deleteCheckIn(
        @Field("checkinid") checkinid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * The whole body, including credentials and any file parts, comes from the caller's map.
     */
    @Multipart
    @POST("addcheckin")
    fun submitCheckIn(
        @PartMap params: HashMap<String, RequestBody>
    ): Call<ApiResponse>

    /**
     * Has the same multipart contract as submitCheckIn and posts to updatecheckin.
     */
    @Multipart
    @POST("updatecheckin")
    fun updateCheckIn(
        @PartMap params: HashMap<String, RequestBody>
    ): Call<ApiResponse>

    /**
     * Carries only the credential fields.
     */
    @FormUrlEncoded
    @POST("packagelist")
    fun packageList(
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Paged request to coachinitialqalist.
     */
    @FormUrlEncoded
    @POST("coachinitialqalist")
    fun allQnAForms(
        @Field("page") page: Int,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>


    /**
     * The argument named checkinid is sent as initialqafid.
     */
    @FormUrlEncoded
    @POST("initialqaform")
    fun viewQnAForm(
        @Field("initialqafid") checkinid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>


    /**
     * Sends both initialqafid and clientid, whereas viewQnAForm sends only the form id.
     */
    @FormUrlEncoded
    @POST("initialqaview")
    fun viewQnA(
        @Field("initialqafid") initialqafid: String,
        @Field("clientid") clientid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Multipart map posted to addinitialqa.
     */
    @Multipart
    @POST("addinitialqa")
    fun submitInitQna(
        @PartMap params: HashMap<String, RequestBody>
    ): Call<ApiResponse>

    /**
     * A delete that goes out as multipart rather than form fields, so the log's identifier must be
     * put into the map by the caller.
     */
    @Multipart
    @POST("deleteclient_workout_log")
    fun deleteWorkoutLog(
        @PartMap params: HashMap<String, RequestBody>
    ): Call<ApiResponse>

    /**
     * Has the same multipart contract as deleteWorkoutLog and posts to editclient_workout_log.
     */
    @Multipart
    @POST("editclient_workout_log")
    fun editWorkoutLog(
        @PartMap params: HashMap<String, RequestBody>
    ): Call<ApiResponse>

    /**
     * Multipart map posted to addclient_workout_log.
     */
    @Multipart
    @POST("addclient_workout_log")
    fun submitWorkoutLog(
        @PartMap params: HashMap<String, RequestBody>
    ): Call<ApiResponse>

    /**
     * Multipart map posted to createclient.
     */
    @Multipart
    @POST("createclient")
    fun createClient(
        @PartMap params: HashMap<String, RequestBody>
    ): Call<ApiResponse>

    /**
     * Every field is nullable, and Retrofit leaves out any field whose value is null. So passing
     * null for fiber sends no fiber key at all, while "" sends fiber= with no value. Numbers
     * travel as caller-formatted strings, and nothing here normalises them.
     */
    @FormUrlEncoded
    @POST("createFood")
    fun createFood(
        @Field("name") name: String?,
        @Field("calories") calories: String?,
        @Field("protein") protein: String?,
        @Field("carbohydrate") carbohydrate: String?,
        @Field("fat") fat: String?,
        @Field("fiber") fiber: String?,
        @Field("monounsaturated") monounsaturated: String?,
        @Field("polyols") polyols: String?,
        @Field("polyunsaturated") polyunsaturated: String?,
        @Field("salt") salt: String?,
        @Field("saturated_fat") saturated_fat: String?,
        @Field("sugar") sugar: String?,
        @Field("metric_serving_amount") metric_serving_amount: String?,
        @Field("metric_serving_unit") metric_serving_unit: String?,
        @Field("serving_description") serving_description: String?,
        @Field("number_of_units") number_of_units: String?,
        @Field("barcode") barcode: String?,
        @Field("user_type") user_type: String?,
        @Field("user_uuid") user_uuid: String?,
        @Field("token") token: String?,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Has the same fields as createFood with food_uuid first, and the same null rule: a null
     * food_uuid sends the update without any food_uuid field.
     */
    @FormUrlEncoded
    @POST("editfood")
    fun editFood(
        @Field("food_uuid") food_uuid: String?,
        @Field("name") name: String?,
        @Field("calories") calories: String?,
        @Field("protein") protein: String?,
        @Field("carbohydrate") carbohydrate: String?,
        @Field("fat") fat: String?,
        @Field("fiber") fiber: String?,
        @Field("monounsaturated") monounsaturated: String?,
        @Field("polyols") polyols: String?,
        @Field("polyunsaturated") polyunsaturated: String?,
        @Field("salt") salt: String?,
        @Field("saturated_fat") saturated_fat: String?,
        @Field("sugar") sugar: String?,
        @Field("metric_serving_amount") metric_serving_amount: String?,
        @Field("metric_serving_unit") metric_serving_unit: String?,
        @Field("serving_description") serving_description: String?,
        @Field("number_of_units") number_of_units: String?,
        @Field("barcode") barcode: String?,
        @Field("user_type") user_type: String?,
        @Field("user_uuid") user_uuid: String?,
        @Field("token") token: String?,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends food_uuid with the credential fields to deletefood.
     */
    @FormUrlEncoded
    @POST("deletefood")
    fun deleteFood(
        @Field("food_uuid") food_uuid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * own_foods is written through its string form, so the body carries own_foods=true or
     * own_foods=false.
     */
    @FormUrlEncoded
    @POST("foodsearch")
    fun foodSearchMyFood(
        @Field("own_foods") own_foods: Boolean,
        @Field("search_text") search_text: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * The literal slash in food/search is kept, so the request resolves two segments below the
     * base URL. Apart from that path, it sends the same body as foodSearchMyFood.
     */
    @FormUrlEncoded
    @POST("food/search")
    fun foodSearchMyFoodNew(
        @Field("own_foods") own_foods: Boolean,
        @Field("search_text") search_text: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends no own_foods field at all, which differs on the wire from sending own_foods=false.
     */
    @FormUrlEncoded
    @POST("foodsearch")
    fun foodSearch(
        @Field("search_text") search_text: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Has the same body as foodSearch, posted to food/search.
     */
    @FormUrlEncoded
    @POST("food/search")
    fun foodSearchNew(
        @Field("search_text") search_text: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends only these three fields, with no token, user_type or user_device, and has no defaults,
     * so every argument is required.
     */
    @FormUrlEncoded
    @POST("report_food")
    fun reportFood(
        @Field("user_uuid") user_uuid: String,
        @Field("food_uuid") food_uuid: String,
        @Field("report") report: String
    ): Call<ApiResponse>

    /**
     * Whatever string the caller passes as nutrition_date goes out unchanged as
     * nutrition_date_utc. Any time-zone conversion happens before this call.
     */
    @FormUrlEncoded
    @POST("view_nutrition")
    fun viewNutrition(
        @Field("nutrition_date_utc") nutrition_date: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends only two fields: the food_uuid argument goes out as food_id, and food_flag is written
     * as decimal text.
     */
    @FormUrlEncoded
    @POST("food_flag_api")
    fun flagFood(
        @Field("food_id") food_uuid: String,
        @Field("food_flag") food_flag: Int
    ): Call<ApiResponse>

    /**
     * The start and end strings are sent as date_start_utc and date_end_utc, alongside client_id
     * (with an underscore).
     */
    @FormUrlEncoded
    @POST("nutrition_list")
    fun viewClientNutrition(
        @Field("date_start_utc") date_start: String,
        @Field("date_end_utc") date_end: String,
        @Field("client_id") client_id: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * This overload and the form one below share the name and the path, and Kotlin picks between
     * them by argument types. A single HashMap argument selects this multipart version.
     */
    @Multipart
    @POST("create_nutrition")
    fun createNutrition(
        @PartMap params: HashMap<String, RequestBody>
    ): Call<ApiResponse>

    /**
     * totals and meals are single strings, so any nested data must already be serialised by the
     * caller. Each lands in the body as one percent-encoded value.
     */
    @FormUrlEncoded
    @POST("create_nutrition")
    fun createNutrition(
        @Field("notes") notes: String,
        @Field("completed") completed: String,
        @Field("date") date: String,
        @Field("totals") totals: String,
        @Field("meals") meals: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * All values are nullable and omitted when null. So an update can send only the fields that
     * changed, plus nutritionId, without sending empty keys.
     */
    @FormUrlEncoded
    @POST("update_nutrition")
    fun updateNutrition(
        @Field("nutritionId") nutritionId: String?,
        @Field("notes") notes: String?,
        @Field("completed") completed: String?,
        @Field("date") date: String?,
        @Field("totals") totals: String?,
        @Field("meals") meals: String?,
        @Field("user_type") user_type: String?,
        @Field("user_uuid") user_uuid: String?,
        @Field("token") token: String?,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Multipart counterpart of the form updateNutrition, chosen when the only argument is the part
     * map.
     */
    @Multipart
    @POST("update_nutrition")
    fun updateNutrition(
        @PartMap params: HashMap<String, RequestBody>
    ): Call<ApiResponse>

    /**
     * The argument named clientid is sent as client_id. Field spelling varies between endpoints in
     * this interface, so copy names exactly rather than by analogy.
     */
    @FormUrlEncoded
    @POST("gallery_uploaded_time_feature")
    fun getClientProgressPhotos(
        @Field("client_id") clientid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends clientid and page, so one client's check-ins are paged, unlike allCheckIns.
     */
    @FormUrlEncoded
    @POST("checkinlist")
    fun clientCheckIns(
        @Field("clientid") clientid: String,
        @Field("page") page: Int,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * The page number is passed through a parameter named email and sent as page.
     */
    @FormUrlEncoded
    @POST("coachclients")
    fun clients(
        @Field("page") email: Int,
        @Field("search_text") search_text:String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * notify_user is an Int written as decimal text, while type and check_in_day are passed as
     * strings the caller chooses.
     */
    @FormUrlEncoded
    @POST("assignplantouser")
    fun assignPlan(
        @Field("planid") planid: String,
        @Field("type") type: String,
        @Field("clientid") clientid: String,
        @Field("check_in_day") check_in_day: String,
        @Field("notify_user") notify_user: Int,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Credentials come first here, and user_device has no default, so it must be passed.
     * Positional arguments must follow this order rather than the credentials-last order used
     * elsewhere.
     */
    @FormUrlEncoded
    @POST("assignworkoutplan")
    fun assignWorkoutPlan(
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") user_device: String,
        @Field("user_type") user_type: String,
        @Field("clientid") clientid: String,
        @Field("workout_plan_uuid") workout_plan_uuid: String,
        @Field("notify_user") notify_user: Int,
    ): Call<ApiResponse>

    /**
     * Has the same parameter list as assignWorkoutPlan and a different path, so the two calls can
     * be built from the same values.
     */
    @FormUrlEncoded
    @POST("removeassignworkoutplan")
    fun removeAssignWorkoutPlan(
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") user_device: String,
        @Field("user_type") user_type: String,
        @Field("clientid") clientid: String,
        @Field("workout_plan_uuid") workout_plan_uuid: String,
        @Field("notify_user") notify_user: Int,
    ): Call<ApiResponse>

    /**
     * Sends month as a caller-formatted string and coach_uuid alongside user_uuid.
     */
    @FormUrlEncoded
    @POST("workout_logs")
    fun workoutsHistory(
        @Field("clientid") clientid: String,
        @Field("month") month: String,
        @Field("coach_uuid") coach_uuid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends clientid and the log's id.
     */
    @FormUrlEncoded
    @POST("workout_logs_view")
    fun viewWorkoutLogDetails(
        @Field("clientid") clientid: String,
        @Field("id") id: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * The filter string is passed through unchanged alongside clientid and exercise_id.
     */
    @FormUrlEncoded
    @POST("client_workout_log_book")
    fun viewExerciseLogDetails(
        @Field("clientid") clientid: String,
        @Field("exercise_id") exercise_id: String,
        @Field("filter") filter: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Carries only the credential fields.
     */
    @FormUrlEncoded
    @POST("calendar_view")
    fun clientsCalendarRequests(
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * The path is fixed, so everything specific to the request travels in uuid, type and
     * description.
     */
    @FormUrlEncoded
    @POST("calendar_confirm_or_rejected")
    fun acceptRequest(
        @Field("uuid") uuid: String,
        @Field("type") type: String,
        @Field("description") description: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Posts to calendar_update, the same path as updateEvent. This body differs only in having no
     * uuid field. The start and end arguments go out as event_start_utc and event_end_utc, and
     * all_day and send_notification are plain strings.
     */
    @FormUrlEncoded
    @POST("calendar_update")
    fun createEvent(
        @Field("event_title") event_title: String,
        @Field("event_type") event_type: String,
        @Field("event_color") event_color: String,
        @Field("description") description: String,
        @Field("location") location: String,
        @Field("all_day") all_day: String,
        @Field("send_notification") send_notification: String,
        @Field("event_start_utc") event_start: String,
        @Field("event_end_utc") event_end: String,
        @Field("client_uuid") client_uuid: String,
        @Field("client_name") client_name: String,
        @Field("workout_uuid") workout_uuid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Has the same fields and order as createEvent with uuid first, so both calls hit
     * calendar_update and only the presence of uuid tells them apart.
     */
    @FormUrlEncoded
    @POST("calendar_update")
    fun updateEvent(
        @Field("uuid") uuid: String,
        @Field("event_title") event_title: String,
        @Field("event_type") event_type: String,
        @Field("event_color") event_color: String,
        @Field("description") description: String,
        @Field("location") location: String,
        @Field("all_day") all_day: String,
        @Field("send_notification") send_notification: String,
        @Field("event_start_utc") event_start: String,
        @Field("event_end_utc") event_end: String,
        @Field("client_uuid") client_uuid: String,
        @Field("client_name") client_name: String,
        @Field("workout_uuid") workout_uuid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends the event uuid to calendar_delete.
     */
    @FormUrlEncoded
    @POST("calendar_delete")
    fun deleteEvent(
        @Field("uuid") uuid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * The date argument is sent under the name date_timestamp.
     */
    @FormUrlEncoded
    @POST("dailyhabitsclient")
    fun viewDailyHabits(
        @Field("date_timestamp") date: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Posts to the bare graph path, with clientid sent as client_id.
     */
    @FormUrlEncoded
    @POST("graph")
    fun clientDataList(
        @Field("client_id") clientid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * graph_type fills the path segment, so "weight" gives graph/weight. Because the value is
     * encoded as one segment, a slash inside it would become %2F. The remaining values go in the
     * form body.
     */
    @FormUrlEncoded
    @POST("graph/{graph_type}")
    fun viewGraph(
        @Path("graph_type") graph_type: String,
        @Field("date_utc") date: String,
        @Field("type") type: String,
        @Field("client_id") client_id: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Has the same fields as viewGraph without the path segment, posted to
     * dailyhabitsclientweight.
     */
    @FormUrlEncoded
    @POST("dailyhabitsclientweight")
    fun viewDailyWeight(
        @Field("date_utc") date: String,
        @Field("type") type: String,
        @Field("client_id") client_id: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends habit_form_id.
     */
    @FormUrlEncoded
    @POST("coachviewdailyhabitsform")
    fun viewDailyCheckInForm(
        @Field("habit_form_id") habit_form_id: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends dietplan_id.
     */
    @FormUrlEncoded
    @POST("dietplanshoppinglist")
    fun shoppingList(
        @Field("dietplan_id") dietplan_id: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * cardio_type defaults to 1 but sits before parameters without defaults. Kotlin callers can
     * therefore omit it only by naming the later arguments, for example user_type = t.
     * steady_kcal_burn is a String while heart rate and minutes are Ints.
     */
    @FormUrlEncoded
    @POST("addclient_cardio_log")
    fun logLISSCardio(
        @Field("date_utc") date: String,
        @Field("cardio_label") cardio_label: String,
        @Field("note") note: String,
        @Field("steady_kcal_burn") steady_kcal_burn: String,
        @Field("steady_heart_rate") steady_heart_rate: Int,
        @Field("steady_time_minutes") steady_time_minutes: Int,
        @Field("cardio_type") cardio_type: Int = 1,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Adds uuid, taken from logged_cardio_uuid, to the logLISSCardio body. It shares
     * editclient_cardio_log with editLogHIITCardio, and the requests differ only in the fields and
     * the cardio_type default.
     */
    @FormUrlEncoded
    @POST("editclient_cardio_log")
    fun editLogLISSCardio(
        @Field("date_utc") date: String,
        @Field("uuid") logged_cardio_uuid: String,
        @Field("cardio_label") cardio_label: String,
        @Field("note") note: String,
        @Field("steady_kcal_burn") steady_kcal_burn: String,
        @Field("steady_heart_rate") steady_heart_rate: Int,
        @Field("steady_time_minutes") steady_time_minutes: Int,
        @Field("cardio_type") cardio_type: Int = 1,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends uuid with the full set of steady fields but no date_utc. The same named-argument rule
     * applies for skipping the cardio_type default.
     */
    @FormUrlEncoded
    @POST("deleteclient_cardio_log")
    fun deletelogLISSCardio(
        @Field("uuid") uuid: String,
        @Field("cardio_label") cardio_label: String,
        @Field("note") note: String,
        @Field("steady_kcal_burn") steady_kcal_burn: String,
        @Field("steady_heart_rate") steady_heart_rate: Int,
        @Field("steady_time_minutes") steady_time_minutes: Int,
        @Field("cardio_type") cardio_type: Int = 1,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Shares addclient_cardio_log with logLISSCardio, but with cardio_type defaulting to 2 and
     * interval fields instead of steady ones. Times are split into minute and second Ints, and
     * nothing here converts them: a caller holding 90 seconds must itself send 1 and 30.
     */
    @FormUrlEncoded
    @POST("addclient_cardio_log")
    fun logHIITCardio(
        @Field("date_utc") date: String,
        @Field("cardio_label") cardio_label: String,
        @Field("note") note: String,
        @Field("interval_kcal_burn") interval_kcal_burn: String,
        @Field("interval_number_of_rounds") interval_number_of_rounds: Int,
        @Field("interval_rest_heart_rate") interval_rest_heart_rate: Int,
        @Field("interval_rest_time_minutes") interval_rest_time_minutes: Int,
        @Field("interval_rest_time_seconds") interval_rest_time_seconds: Int,
        @Field("interval_intense_heart_rate") interval_intense_heart_rate: Int,
        @Field("interval_intense_time_minutes") interval_intense_time_minutes: Int,
        @Field("interval_intense_time_seconds") interval_intense_time_seconds: Int,
        @Field("cardio_type") cardio_type: Int = 2,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Adds uuid, from logged_cardio_uuid, to the logHIITCardio field set.
     */
    @FormUrlEncoded
    @POST("editclient_cardio_log")
    fun editLogHIITCardio(
        @Field("date_utc") date: String,
        @Field("uuid") logged_cardio_uuid: String,
        @Field("cardio_label") cardio_label: String,
        @Field("note") note: String,
        @Field("interval_kcal_burn") interval_kcal_burn: String,
        @Field("interval_number_of_rounds") interval_number_of_rounds: Int,
        @Field("interval_rest_heart_rate") interval_rest_heart_rate: Int,
        @Field("interval_rest_time_minutes") interval_rest_time_minutes: Int,
        @Field("interval_rest_time_seconds") interval_rest_time_seconds: Int,
        @Field("interval_intense_heart_rate") interval_intense_heart_rate: Int,
        @Field("interval_intense_time_minutes") interval_intense_time_minutes: Int,
        @Field("interval_intense_time_seconds") interval_intense_time_seconds: Int,
        @Field("cardio_type") cardio_type: Int = 2,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends uuid with every interval field and no date_utc, posted to deleteclient_cardio_log like
     * deletelogLISSCardio.
     */
    @FormUrlEncoded
    @POST("deleteclient_cardio_log")
    fun deleteLogHIITCardio(
        @Field("uuid") uuid: String,
        @Field("cardio_label") cardio_label: String,
        @Field("note") note: String,
        @Field("interval_kcal_burn") interval_kcal_burn: String,
        @Field("interval_number_of_rounds") interval_number_of_rounds: Int,
        @Field("interval_rest_heart_rate") interval_rest_heart_rate: Int,
        @Field("interval_rest_time_minutes") interval_rest_time_minutes: Int,
        @Field("interval_rest_time_seconds") interval_rest_time_seconds: Int,
        @Field("interval_intense_heart_rate") interval_intense_heart_rate: Int,
        @Field("interval_intense_time_minutes") interval_intense_time_minutes: Int,
        @Field("interval_intense_time_seconds") interval_intense_time_seconds: Int,
        @Field("cardio_type") cardio_type: Int = 2,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * The field name client_cadio_steps_notes is sent exactly as spelled, so any change to it
     * changes the key the server receives.
     */
    @FormUrlEncoded
    @POST("saveclientcardioandsteps")
    fun saveCardioNotes(
        @Field("clientid") clientid: String,
        @Field("client_cadio_steps_notes") client_cadio_steps_notes: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Multipart map posted to create_folder.
     */
    @Multipart
    @POST("create_folder")
    fun createVaultFolder(
        @PartMap params: HashMap<String, RequestBody>
    ): Call<ApiResponse>

    /**
     * Sends folder with the credential fields.
     */
    @FormUrlEncoded
    @POST("delete_folder")
    fun deleteVaultFolder(
        @Field("folder") folder: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends both folder and vault_uuid.
     */
    @FormUrlEncoded
    @POST("assign_folder")
    fun assignVaultFolder(
        @Field("folder") folder: String,
        @Field("vault_uuid") vault_uuid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Posts to remove_assign with vault_uuid only and no folder field, unlike assignVaultFolder.
     */
    @FormUrlEncoded
    @POST("remove_assign")
    fun assignMainVaultFolder(
        @Field("vault_uuid") vault_uuid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends page and folder_uuid, so paging happens within one folder.
     */
    @FormUrlEncoded
    @POST("vault_list")
    fun viewVault(
        @Field("page") page: Int,
        @Field("folder_uuid") folder_uuid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends vault_uuid to delete_vault.
     */
    @FormUrlEncoded
    @POST("delete_vault")
    fun deleteVaultItem(
        @Field("vault_uuid") vault_uuid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Multipart map posted to create_vault.
     */
    @Multipart
    @POST("create_vault")
    fun createVaultItem(
        @PartMap params: HashMap<String, RequestBody>
    ): Call<ApiResponse>

    /**
     * Paged request to notificationlist.
     */
    @FormUrlEncoded
    @POST("notificationlist")
    fun allNotifications(
        @Field("page") page: Int,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends notificationid with the credential fields.
     */
    @FormUrlEncoded
    @POST("readnotification")
    fun readnotification(
        @Field("notificationid") notificationid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Carries only the credential fields.
     */
    @FormUrlEncoded
    @POST("readallnotification")
    fun readAllNotificationsNew(
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends four identifying fields, image_name, image_type, checkin_id and client_id, before the
     * credentials.
     */
    @FormUrlEncoded
    @POST("galleryImageDelete")
    fun deleteImage(
        @Field("image_name") image_name: String,
        @Field("image_type") image_type: String,
        @Field("checkin_id") checkin_id: String,
        @Field("client_id") client_id: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * The id goes out as diet_id, not the dietplan_id used by viewDietPlan, together with title.
     */
    @FormUrlEncoded
    @POST("deletedietplan")
    fun deleteDietPlan(
        @Field("diet_id") dietplan_id: String,
        @Field("title") title: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * The argument named dietplan_id is sent as workout_id, together with title.
     */
    @FormUrlEncoded
    @POST("deleteworkoutplan")
    fun deleteWorkoutPlan(
        @Field("workout_id") dietplan_id: String,
        @Field("title") title: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * The argument named dietplan_id is sent as supplement_id, together with title.
     */
    @FormUrlEncoded
    @POST("deletesupplementplan")
    fun deleteSupplementPlan(
        @Field("supplement_id") dietplan_id: String,
        @Field("title") title: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Paged request to coachcheckinlist.
     */
    @FormUrlEncoded
    @POST("coachcheckinlist")
    fun allCheckInForms(
        @Field("page") page: Int,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL. So if the base URL's path were /app/, other methods would post under /app/
     * while this one still posts to /api/features.
     */
    @FormUrlEncoded
    @POST("/api/features")
    fun featureFlagging(
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Has the same fields as videoLib, posted to exercisesearch.
     */
    @FormUrlEncoded
    @POST("exercisesearch")
    fun exerciseSearch(
        @Field("page") page: Int,
        @Field("search_text") search_text: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends workout_form_uuid and day_title.
     */
    @FormUrlEncoded
    @POST("previous_workout_log")
    fun prevWorkoutData(
        @Field("workout_form_uuid") workout_form_uuid: String,
        @Field("day_title") day_title: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * The list expands into one exc_ids[] pair per non-null element, and the brackets are
     * percent-encoded in the form body as %5B%5D. An empty list sends no exc_ids[] field at all.
     */
    @FormUrlEncoded
    @POST("previous_workout_log_by_exc")
    fun prevExercisesData(
        @Field("workout_form_uuid") workout_form_uuid: String,
        @Field("day_title") day_title: String,
        @Field("exc_ids[]") exc_ids: ArrayList<String>,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Carries only the credential fields.
     */
    @FormUrlEncoded
    @POST("appmodules")
    fun appModules(
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Carries only the credential fields, posted to calendar_events.
     */
    @FormUrlEncoded
    @POST("calendar_events")
    fun calendarEventTypes(
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends interval_utc, taken from the interval argument, and client_id.
     */
    @FormUrlEncoded
    @POST("calendar_get_event")
    fun calendarEvents(
        @Field("interval_utc") interval: String,
        @Field("client_id") client_id: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Sends only user_uuid and user_device, with no token or user_type.
     */
    @FormUrlEncoded
    @POST("coachsettings")
    fun coachSettings(
        @Field("user_uuid") user_uuid: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * Multipart map posted to goal/add. The slash in the path is literal, not a path parameter.
     */
    @Multipart
    @POST("goal/add")
    fun addGoal(
        @PartMap params: HashMap<String, RequestBody>
    ): Call<ApiResponse>

    /**
     * Has the same multipart contract as addGoal and posts to goal/update.
     */
    @Multipart
    @POST("goal/update")
    fun editGoal(
        @PartMap params: HashMap<String, RequestBody>
    ): Call<ApiResponse>

    /**
     * Sends goal_id to goal/delete.
     */
    @FormUrlEncoded
    @POST("goal/delete")
    fun deleteGoal(
        @Field("goal_id") goal_id: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>

    /**
     * The argument named clientid is sent as client_id to goal/view.
     */
    @FormUrlEncoded
    @POST("goal/view")
    fun viewGoal(
        @Field("client_id") clientid: String,
        @Field("user_type") user_type: String,
        @Field("user_uuid") user_uuid: String,
        @Field("token") token: String,
        @Field("user_device") device: String = "android",
    ): Call<ApiResponse>
}
