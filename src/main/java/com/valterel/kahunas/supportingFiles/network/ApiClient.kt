/*
 * Wraps the app's REST calls in one singleton: most public methods read the signed-in user's
 * company, uuid and token from DataManager, build a Retrofit call and enqueue it with
 * ApiHelper.parseResponse, so the caller's ApiRequestCallback gets the result asynchronously. Two
 * private factories build the services. getGetClient targets BASE_URL.url through ApiInterface,
 * and getGetWorkoutClient targets BASE_URL.laravelUrl through NewApiInterface, which carries the
 * workout, circuit, template and chat-media calls. Both factories build a new client on every
 * request, so a change to BASE_URL or to the debuggable flag takes effect on the next call.
 * Multipart methods take a HashMap of RequestBody parts and add the same credential fields before
 * sending, while flags in DataManager choose between old and new endpoints for workout plans and
 * food search. Every network method except uploadChatMedia and deleteChatMedia enqueues its call
 * instead of executing it.
 */
package com.valterel.kahunas.supportingFiles.network

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import com.valterel.kahunas.BuildConfig
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogDay
import com.valterel.kahunas.supportingFiles.model.Micronutrients
import com.valterel.kahunas.supportingFiles.network.ApiHelper.ApiRequestCallback
import com.valterel.kahunas.supportingFiles.network.newApi.NewApiInterface
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.workout.logbook.workouts.WorkoutsHistoryViewModel
import com.google.gson.GsonBuilder
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Holds no per-request state of its own apart from BASE_URL and the shared helper, so every method
 * can be called from anywhere that has a callback ready. Calls that need a user read
 * DataManager.shared.currentUser at the moment of the call, so signing in or out between two calls
 * changes what the second one sends.
 */
object ApiClient {
    const val TAG_NEW_API = "newapi"

    /**
     * Sent as the "user_device" part in multipart maps and as a positional device argument in
     * calls such as editCheckIn, readAllNotificationsNew and deleteImage.
     */
    const val DEVICE = "android"
    /**
     * Page size passed to the workout-client search and list calls (searchWorkoutPlan,
     * searchExercise, allWorkoutPlans, searchExerciseCirucit), so page n covers items 24·(n-1)+1
     * through 24·n if the server counts pages from 1.
     */
    const val PER_PAGE = 24
    const val TOKEN = ""
    const val auth_user_token = ""

    var serverKey: String = ""

    /**
     * One ApiHelper shared by every call: parseResponse turns each ApiRequestCallback into a
     * Retrofit callback, and submitForm writes its lastSentCheckInText, so that text always
     * reflects the most recent form submitted through this object.
     */
    val helper: ApiHelper = ApiHelper()

    /**
     * Mutable and read by both factories each time they run, so reassigning it switches the host
     * for all later requests but not for calls already enqueued.
     */
    var BASE_URL: BaseUrl = BaseUrl.API

    /**
     * Both URLs are built by plain concatenation onto BuildConfig.SERVER_URL, so that value needs
     * its own trailing slash for "api/" and "laravel/api/" to become separate path segments; the
     * fixed suffixes end in a slash, which Retrofit requires of any base URL it is given.
     */
    enum class BaseUrl(val url: String, val laravelUrl: String) {
        API(BuildConfig.SERVER_URL + "api/", BuildConfig.SERVER_URL + "laravel/api/")
    }

    /**
     * Builds a new Gson, logging interceptor, OkHttpClient and Retrofit instance for the legacy
     * ApiInterface on every call; nothing is cached, so each request runs with its own connection
     * pool and the current BASE_URL.url.
     */
    private fun getGetClient(): ApiInterface {

        // Lenient Gson accepts JSON that strict parsing would reject, such as unquoted names or
        // single-quoted strings, so slightly malformed responses still reach parseResponse instead
        // of failing in the converter.
        val gson = GsonBuilder().setLenient().create()

        val loggingInterceptor = HttpLoggingInterceptor(ApiClientGetClientInterceptorClosure())
        // Full request and response bodies are logged only in debuggable builds; otherwise the
        // interceptor stays installed but logs nothing.
        if (DataManager.isDebuggable()) {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        } else loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        // Connect, read and write each get their own 60-second limit, so a slow upload can take
        // longer than 60 seconds in total as long as no single phase stalls. The logger is a
        // network interceptor here, so it runs after ApiClientClosure and sees the request as
        // actually sent, including whatever that interceptor adds.
        val httpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addNetworkInterceptor(loggingInterceptor)
            .addInterceptor(ApiClientClosure())
            .build()

        // GsonConverterFactory with the lenient Gson decodes every ApiInterface response; paths in
        // ApiInterface resolve against BASE_URL.url.
        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL.url)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit.create(ApiInterface::class.java)
    }

    /**
     * Same construction as getGetClient but for NewApiInterface against BASE_URL.laravelUrl; it is
     * also rebuilt on every call.
     */
    private fun getGetWorkoutClient(): NewApiInterface {

        val gson = GsonBuilder().setLenient().create()

        val loggingInterceptor = HttpLoggingInterceptor(ApiClientGetWorkoutClientInterceptorClosure())
        if (DataManager.isDebuggable()) {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        } else loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        // Here the logger is an application interceptor added before ApiClientClosure2, so it runs
        // first and logs the request before any change that ApiClientClosure2 makes to it.
        val httpClient: OkHttpClient =
            OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(ApiClientClosure2())
                .build()

        // All NewApiInterface paths resolve against the laravel base, not the one used by
        // getGetClient, so moving a method between the two interfaces changes the host path it
        // hits.
        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL.laravelUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit.create(NewApiInterface::class.java)
    }

    val authorizationString = Credentials.basic("", "")

    /**
     * Sends only the coach id; no user company, uuid or token is attached on this call.
     */
    fun coachSettings(coachId: String, callback: ApiRequestCallback?) {
        getGetClient().coachSettings(coachId).enqueue(helper.parseResponse(callback))
    }

    /**
     * Typical legacy pattern: credentials are passed positionally as company, uuid, token. With no
     * signed-in user each falls back to an empty string and the request is still sent, leaving any
     * rejection to the server and the callback.
     */
    fun appModules(callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().appModules(
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Same credential triple as appModules, sent to the feature-flag endpoint; the result arrives
     * only through the callback.
     */
    fun appFeatureFlagging(callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().featureFlagging(
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Page number and search text go first, followed by the credential triple in the usual
     * company, uuid, token order.
     */
    fun clients(page: Int, search: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().clients(
            page,
            search,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    fun client(clientId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().client(
            clientId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Same paging and search shape as clients, for the message list.
     */
    fun messages(page: Int, search: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().messages(
            page, search, currentUser?.company ?: "", currentUser?.uuid ?: "", currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * userId picks the conversation partner; page and search narrow the thread before the usual
     * credentials.
     */
    fun chat(userId: String, page: Int, search: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().chat(
            userId,
            page,
            search,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Deletes by message id with the current user's credentials; success or failure is reported
     * only through parseResponse.
     */
    fun deleteMessage(messageId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().deleteMessage(
            messageId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Builds a multipart message with optional image-path attachments and DocumentFile documents,
     * shows upload progress, and enqueues it on the legacy client.
     */
    fun sendMessage(
        context: Context,
        receiver: String,
        message: String,
        attachments: ArrayList<String>?,
        documents: ArrayList<DocumentFile>?,
        callback: ApiRequestCallback?
    ) {
        val currentUser = DataManager.shared.currentUser

        // Credential parts use the multipart names user_device, user_type, user_uuid and token;
        // user_type carries the company value, as in every other multipart method here.
        val map = HashMap<String, RequestBody>()
        map["user_device"] = toRequestBody(DEVICE)
        map["user_type"] = toRequestBody(currentUser?.company ?: "")
        map["user_uuid"] = toRequestBody(currentUser?.uuid ?: "")
        map["token"] = toRequestBody(currentUser?.user_token ?: "")
        map["receiver_uuid"] = toRequestBody(receiver)
        map["message"] = toRequestBody(message)

        // One tracker is shared by every file so its index() can number the parts in the order
        // they are processed.
        val progressTracker = ProgressTracker(context)

        // Each attachment path gets its own try, so a file that throws is logged and skipped while
        // the remaining files and the message itself are still sent. Every attachment is handed
        // the same map through ApiClientSendMessageClosure1x1(map).
        attachments?.forEach {
            try {
                ProgressFileRequestBody.initWithFilePath(it, progressTracker, progressTracker.context, progressTracker.index(), ApiClientSendMessageClosure1x1(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Documents follow the attachments and share the same tracker and map, so their parts are
        // numbered after all attachment paths; a failing document is likewise logged and skipped.
        documents?.forEach {
            try {
                ProgressFileRequestBody.initWithFileDoc(it, progressTracker, ApiClientSendMessageClosure2x1(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The tracker is shown after every file has been processed and before the call is
        // enqueued, and both file loops must finish before the map is handed to sendMessage below.
        progressTracker.show()
        getGetClient().sendMessage(map).enqueue(helper.parseResponse(callback))
    }

    /**
     * Paged list of check-ins for the current user, with the credentials after the page number.
     */
    fun allCheckIns(page: Int, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().allCheckIns(
            page, currentUser?.company ?: "", currentUser?.uuid ?: "", currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Same as allCheckIns but scoped to one client id.
     */
    fun clientCheckIns(
        clientId: String,
        page: Int,
        callback: ApiRequestCallback?
    ) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().clientCheckIns(
            clientId,
            page,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Needs both the check-in id and the client id; the credentials come last.
     */
    fun viewQnA(checkInId: String, clientId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().viewQnA(
            checkInId,
            clientId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    fun viewCheckIn(checkInId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().viewCheckIn(
            checkInId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    fun viewCheckInForm(checkInId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().viewCheckInForm(
            checkInId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    fun viewDailyCheckInForm(checkInId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().viewDailyCheckInForm(
            checkInId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    fun viewQnAForm(formId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().viewQnAForm(
            formId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Unlike most legacy calls here, this one also sends DEVICE after the credentials.
     */
    fun editCheckIn(checkInUUID: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().editCheckIn(
            checkInUUID,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: "",
            DEVICE,
        ).enqueue(helper.parseResponse(callback))
    }

    fun deleteCheckIn(checkInId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().deleteCheckIn(
            checkInId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    fun completeCheckIn(checkInId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().completeCheckIn(
            checkInId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Paged diet-plan list with the usual credential triple.
     */
    fun allDietPlans(page: Int, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().allDietPlans(page, currentUser?.company ?: "", currentUser?.uuid ?: "", currentUser?.user_token ?: "")
            .enqueue(helper.parseResponse(callback))
    }

    //workout plans
    fun searchWorkoutPlan(
        page: Int,
        type: String,
        search: String,
        callback: ApiRequestCallback?
    ) {
        // Runs on the workout client and sends no user credentials of its own: only page,
        // PER_PAGE, type and search.
        getGetWorkoutClient().searchWorkoutPlan(page, PER_PAGE, type, search)
            .enqueue(helper.parseResponse(callback))
    }

    /**
     * uuid defaults to null and search is nullable; both are passed to NewApiInterface as they
     * are, without falling back to empty strings.
     */
    fun searchExercise(
        uuid: String? = null,
        page: Int,
        type: String,
        search: String?,
        callback: ApiRequestCallback?
    ) {
        getGetWorkoutClient().searchExercise(uuid, page, PER_PAGE, type, search)
            .enqueue(helper.parseResponse(callback))
    }

    /**
     * Passes the client uuid, the month value and the date range straight through; no conversion
     * or validation happens here.
     */
    fun getWorkoutLogHistory(
        clientUUID: String,
        monthYrat: String,
        dateFrom: String,
        dateTo: String,
        callback: ApiRequestCallback?
    ) {
        getGetWorkoutClient().getWorkoutLogHistory(clientUUID, monthYrat, dateFrom, dateTo)
            .enqueue(helper.parseResponse(callback))
    }


    /**
     * Fetches one workout log by client uuid and log id from the workout client.
     */
    fun getWorkoutLog(clientUUID: String, workoutlogid: String, callback: ApiRequestCallback?) {
        getGetWorkoutClient().getWorkoutLog(clientUUID, workoutlogid)
            .enqueue(helper.parseResponse(callback))

    }

    /**
     * Removes one workout log through the workout client; compare deleteWorkoutLog, which uses a
     * multipart map on the legacy client.
     */
    fun removeWorkoutLog(clientUUID: String, workoutlogid: String, callback: ApiRequestCallback?) {
        getGetWorkoutClient().removeWorkoutLog(clientUUID, workoutlogid)
            .enqueue(helper.parseResponse(callback))

    }

    /**
     * Deletes a workout plan by uuid through the workout client and sends no user credentials.
     */
    fun dellWorkoutPlan(plan_uuid: String, callback: ApiRequestCallback?) {
        getGetWorkoutClient().dellWorkoutPlan(plan_uuid)
            .enqueue(helper.parseResponse(callback))

    }

    /**
     * Null user or workout uuids become empty strings before the call, so the request is sent even
     * when either is missing.
     */
    fun getPreviousWorkoutLog(userUUID: String?, workoutUUID: String?, callback: ApiRequestCallback?) {
        getGetWorkoutClient().getPreviousWorkoutLog(userUUID ?: "", workoutUUID ?: "")
            .enqueue(helper.parseResponse(callback))
    }

    /**
     * Every filter after clientUUID is nullable and forwarded unchanged.
     */
    fun getLogBook(
        clientUUID: String,
        exerciseId: String?,
        workoutUuid: String?,
        filter_: String?,
        startdate_: String?,
        enddate_: String?,
        callback: ApiRequestCallback?
    ) {
        getGetWorkoutClient().getLogBook(clientUUID, exerciseId, workoutUuid, filter_, startdate_, enddate_)
            .enqueue(helper.parseResponse(callback))
    }


    /**
     * The route depends on DataManager.useOldApi, and each route reports through a different
     * callback, so callers must supply both callback and newCallback to be sure of getting a
     * response.
     */
    fun allWorkoutPlans(
        page: Int,
        search: String = "",
        callback: ApiRequestCallback?,
        newCallback: ApiRequestCallback?
    ) {
        val currentUser = DataManager.shared.currentUser
        val useOldApi = DataManager.useOldApi
        // Old route: the legacy endpoint with page, search and the credential triple, answered
        // through callback.
        if (useOldApi) {
            getGetClient().allWorkoutPlans(
                page,
                search,
                currentUser?.company ?: "",
                currentUser?.uuid ?: "",
                currentUser?.user_token ?: ""
            ).enqueue(helper.parseResponse(callback))
        } else {
            // New route: page, PER_PAGE, then uuid before company, answered through newCallback;
            // search is sent only on the old route.
            getGetWorkoutClient().allWorkoutPlans(page, PER_PAGE, currentUser?.uuid ?: "", currentUser?.company ?: "").enqueue(helper.parseResponse(newCallback))
        }
    }

    fun allSupplementPlans(page: Int, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().allSupplementPlans(
            page, currentUser?.company ?: "", currentUser?.uuid ?: "", currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    fun allCheckInForms(page: Int, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().allCheckInForms(
            page, currentUser?.company ?: "", currentUser?.uuid ?: "", currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    fun allQnAForms(page: Int, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().allQnAForms(
            page, currentUser?.company ?: "", currentUser?.uuid ?: "", currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Picks the endpoint from the Section value. Any Section other than the three listed enqueues
     * nothing, so neither callback is ever called for it.
     */
    fun viewPlan(planId: String, type: Section, callback: ApiRequestCallback?, newCallback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        when (type) {
            // Diet plans use the legacy client and always report through callback.
            Section.DietPlans -> {
                getGetClient().viewDietPlan(planId, currentUser?.company ?: "", currentUser?.uuid ?: "", currentUser?.user_token ?: "")
                    .enqueue(helper.parseResponse(callback))
            }

            // Only workout plans consult useOldApi; on the new route the result arrives through
            // newCallback with uuid sent before company.
            Section.WorkoutPlans -> {
                val useOldApi = DataManager.useOldApi
                if (useOldApi) {
                    getGetClient().viewWorkoutPlan(planId, currentUser?.company ?: "", currentUser?.uuid ?: "", currentUser?.user_token ?: "")
                        .enqueue(helper.parseResponse(callback))
                } else {
                    getGetWorkoutClient().viewWorkoutPlan(planId, planId, currentUser?.uuid ?: "", currentUser?.company ?: "").enqueue(helper.parseResponse(newCallback))
                }
            }

            // Supplement plans, like diet plans, always use the legacy client and callback.
            Section.SupplementPlans -> {
                getGetClient().viewSupplementPlan(planId, currentUser?.company ?: "", currentUser?.uuid ?: "", currentUser?.user_token ?: "")
                    .enqueue(helper.parseResponse(callback))
            }

            else -> {}
        }
    }

    /**
     * Same Section dispatch as viewPlan, but all three cases use the legacy client, including
     * workout plans, whatever useOldApi says; other Section values send nothing and never call
     * back.
     */
    fun deletePlan(planId: String, planTitle: String, type: Section, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        when (type) {
            Section.DietPlans -> {
                getGetClient().deleteDietPlan(planId, planTitle, currentUser?.company ?: "", currentUser?.uuid ?: "", currentUser?.user_token ?: "")
                    .enqueue(helper.parseResponse(callback))
            }

            Section.WorkoutPlans -> {
                getGetClient().deleteWorkoutPlan(planId, planTitle, currentUser?.company ?: "", currentUser?.uuid ?: "", currentUser?.user_token ?: "")
                    .enqueue(helper.parseResponse(callback))
            }

            Section.SupplementPlans -> {
                getGetClient().deleteSupplementPlan(planId, planTitle, currentUser?.company ?: "", currentUser?.uuid ?: "", currentUser?.user_token ?: "")
                    .enqueue(helper.parseResponse(callback))
            }

            else -> {}
        }
    }

    fun allNotifications(page: Int, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().allNotifications(
            page, currentUser?.company ?: "", currentUser?.uuid ?: "", currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Adds the credential parts and coachid to the caller's map and enqueues it, so the caller's
     * map is changed in place and any entries it already had under those keys are overwritten.
     */
    fun updateCheckIn(map: HashMap<String, RequestBody>, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        map["user_device"] = toRequestBody(DEVICE)
        map["user_type"] = toRequestBody(currentUser?.company ?: "")
        map["user_uuid"] = toRequestBody(currentUser?.uuid ?: "")
        map["token"] = toRequestBody(currentUser?.user_token ?: "")

        // The coach id is taken from the user's coach_uuid, then from KIOThemeManager's coachId,
        // and only when both are null does it fall back to an empty string.
        map["coachid"] = toRequestBody(currentUser?.coach_uuid ?: KIOThemeManager.shared.coachId ?: "")

        try {
            val rapped = HashMap<String, String?>()
            for (entry in map) {
                var value = ApiHelper.requestBodyToString(entry.value)
                if (entry.key.contains("filename")) {
                    rapped[entry.key] = if (!value.isNullOrEmpty()) "[FILE]" else value ?: "null"
                } else rapped[entry.key] = value ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        getGetClient().updateCheckIn(map).enqueue(helper.parseResponse(callback))
    }


    /**
     * Shared by the initial Q&A and the recurring check-in submission; both get the same
     * credential parts and coachid before the qna flag picks the endpoint.
     */
    fun submitForm(
        qna: Boolean,
        map: HashMap<String, RequestBody>,
        callback: ApiRequestCallback?
    ) {
        val currentUser = DataManager.shared.currentUser
        map["user_device"] = toRequestBody(DEVICE)
        map["user_type"] = toRequestBody(currentUser?.company ?: "")
        map["user_uuid"] = toRequestBody(currentUser?.uuid ?: "")
        map["token"] = toRequestBody(currentUser?.user_token ?: "")

        map["coachid"] = toRequestBody(currentUser?.coach_uuid ?: KIOThemeManager.shared.coachId ?: "")

        // Builds a readable copy of the outgoing map for helper.lastSentCheckInText. Any key
        // containing "filename" is masked: a non-empty value becomes "[FILE]" and a null one
        // becomes "null", so {"filename_1" to a photo body, "note" to "hi"} is recorded as
        // filename_1=[FILE] and note=hi, in HashMap order.
        try {
            val rapped = HashMap<String, String?>()
            for (entry in map) {
                val value = ApiHelper.requestBodyToString(entry.value)
                if (entry.key.contains("filename")) {
                    rapped[entry.key] = if (!value.isNullOrEmpty()) "[FILE]" else value ?: "null"
                } else rapped[entry.key] = value ?: ""
            }

            // Set only after the whole map has been read; if reading any part throws, the
            // exception text is stored instead and the request is still sent.
            helper.lastSentCheckInText = rapped.toString()
        } catch (e: Exception) {
            helper.lastSentCheckInText = e.toString()
        }



        // true sends the map to submitInitQna, false to submitCheckIn; both use the same map and
        // callback.
        if (qna) {
            getGetClient().submitInitQna(map).enqueue(helper.parseResponse(callback))
        } else getGetClient().submitCheckIn(map).enqueue(helper.parseResponse(callback))
    }


    /**
     * Like the check-in methods but names the coach part coach_uuid instead of coachid, so the
     * coach field's key depends on which method is used.
     */
    fun submitWorkoutLog(map: HashMap<String, RequestBody>, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        map["user_device"] = toRequestBody(DEVICE)
        map["user_type"] = toRequestBody(currentUser?.company ?: "")
        map["user_uuid"] = toRequestBody(currentUser?.uuid ?: "")
        map["token"] = toRequestBody(currentUser?.user_token ?: "")
        map["coach_uuid"] = toRequestBody(
            currentUser?.coach_uuid ?: KIOThemeManager.shared.coachId ?: ""
        )

        getGetClient().submitWorkoutLog(map).enqueue(helper.parseResponse(callback))
    }

    /**
     * Same parts as submitWorkoutLog, but the coach fallback tries the user's own uuid before
     * KIOThemeManager's coachId.
     */
    fun editWorkoutLog(map: HashMap<String, RequestBody>, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        map["token"] = toRequestBody(currentUser?.user_token ?: "")
        map["user_uuid"] = toRequestBody(currentUser?.uuid ?: "")
        map["user_device"] = toRequestBody(DEVICE)
        map["user_type"] = toRequestBody(currentUser?.company ?: "")
        map["coach_uuid"] = toRequestBody(
            currentUser?.coach_uuid ?: currentUser?.uuid ?: KIOThemeManager.shared.coachId ?: ""
        )
        getGetClient().editWorkoutLog(map).enqueue(helper.parseResponse(callback))
    }

    /**
     * Uses the coach_uuid key and the same fallback order as submitWorkoutLog.
     */
    fun deleteWorkoutLog(map: HashMap<String, RequestBody>, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        map["token"] = toRequestBody(currentUser?.user_token ?: "")
        map["user_uuid"] = toRequestBody(currentUser?.uuid ?: "")
        map["user_device"] = toRequestBody(DEVICE)
        map["user_type"] = toRequestBody(currentUser?.company ?: "")
        map["coach_uuid"] = toRequestBody(
            currentUser?.coach_uuid ?: KIOThemeManager.shared.coachId ?: ""
        )

        getGetClient().deleteWorkoutLog(map).enqueue(helper.parseResponse(callback))
    }

    /**
     * Only the four credential parts are added; the client's details must already be in the
     * caller's map, which is changed in place.
     */
    fun createClient(map: HashMap<String, RequestBody>, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        map["user_device"] = toRequestBody(DEVICE)
        map["user_type"] = toRequestBody(currentUser?.company ?: "")
        map["user_uuid"] = toRequestBody(currentUser?.uuid ?: "")
        map["token"] = toRequestBody(currentUser?.user_token ?: "")

        getGetClient().createClient(map).enqueue(helper.parseResponse(callback))
    }

    /**
     * Fetches the package list with just the credential triple.
     */
    fun packageList(callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().packageList(
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Arguments are sent in the order planId, type, userId, checkDays, notify, then the credential
     * triple; notify is passed as an Int.
     */
    fun assignPlan(
        planId: String,
        type: String,
        userId: String,
        checkDays: String,
        notify: Int,
        callback: ApiRequestCallback?
    ) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().assignPlan(
            planId,
            type,
            userId,
            checkDays,
            notify,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * The workout-client equivalent of assigning a program; it sends no user credentials of its
     * own, only the target user, program id and the two Int flags.
     */
    fun assignProgram(
        user_uuid: String,
        program_id: String,
        assign_type: Int,
        notify_user: Int,
        callback: ApiRequestCallback?
    ) {
        getGetWorkoutClient().assignProgram(user_uuid, program_id, assign_type, notify_user)
            .enqueue(helper.parseResponse(callback))
    }

    /**
     * Paged video-library search with the usual credential triple.
     */
    fun videoLib(page: Int, search: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().videoLib(
            page,
            search,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * The date is sent as a Unix timestamp from DateTimeUtils, and the given userId takes the
     * place where other calls send the current user's uuid.
     */
    fun viewDailyHabits(date: DateTime, userId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().viewDailyHabits(
            DateTimeUtils.getUnixTimestamp(date),
            currentUser?.company ?: "",
            userId,
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Also sends the date as a Unix timestamp; unlike viewDailyHabits it sends both the target
     * userId and the current user's uuid.
     */
    fun viewDailyWeight(
        date: DateTime,
        type: String,
        userId: String,
        callback: ApiRequestCallback?
    ) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().viewDailyWeight(
            DateTimeUtils.getUnixTimestamp(date),
            type,
            userId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Credentials come first here in a different order (uuid, token, device, company), followed by
     * the target client uuid, which becomes an empty string when null.
     */
    fun assignWorkoutPlan(uuid: String?, workout_plan_uuid: String, notify_user: Int, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient()
            .assignWorkoutPlan(
                currentUser?.uuid ?: "",
                currentUser?.user_token ?: "",
                DEVICE,
                currentUser?.company ?: "",
                uuid ?: "",
                workout_plan_uuid,
                notify_user
            )
            .enqueue(helper.parseResponse(callback))
    }

    /**
     * Mirrors assignWorkoutPlan argument for argument but calls the removal endpoint.
     */
    fun removeAssignWorkoutPlan(uuid: String?, workout_plan_uuid: String, notify_user: Int, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient()
            .removeAssignWorkoutPlan(
                currentUser?.uuid ?: "",
                currentUser?.user_token ?: "",
                DEVICE,
                currentUser?.company ?: "",
                uuid ?: "",
                workout_plan_uuid,
                notify_user
            )
            .enqueue(helper.parseResponse(callback))
    }

    /**
     * Marks one message by id with the current user's credentials.
     */
    fun markMessage(messageId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().markMessage(
            messageId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * The date is formatted with WorkoutsHistoryViewModel.dateFormat, so changing that pattern
     * changes what this request sends; the coach id uses the same fallback as the check-in
     * methods.
     */
    fun workoutsHistory(clientId: String, date: DateTime, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().workoutsHistory(
            clientId,
            date.toString(WorkoutsHistoryViewModel.dateFormat),
            currentUser?.coach_uuid ?: KIOThemeManager.shared.coachId ?: "",
            currentUser?.company ?: "", currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        )
            .enqueue(helper.parseResponse(callback))
    }

    /**
     * Sends the client and workout ids, then the credential triple.
     */
    fun viewWorkoutLogDetails(clientId: String, workoutId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().viewWorkoutLogDetails(
            clientId,
            workoutId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Saves free-text notes for a client; the text is passed as given.
     */
    fun saveNotes(clientId: String, notes: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().saveNotes(
            clientId,
            notes,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Same shape as saveNotes but for the cardio-notes endpoint.
     */
    fun saveCardioNotes(clientId: String, notes: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().saveCardioNotes(
            clientId,
            notes,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * The filter string is forwarded unchanged between the exercise id and the credentials.
     */
    fun viewExerciseLogDetails(
        clientId: String,
        exerciseId: String,
        filter: String,
        callback: ApiRequestCallback?
    ) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().viewExerciseLogDetails(
            clientId,
            exerciseId,
            filter,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Fetches goals for one client id with the credential triple.
     */
    fun viewGoal(clientId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().viewGoal(
            clientId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    fun deleteGoal(goalId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().deleteGoal(
            goalId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * The same map, credential parts and coachid serve both adding and editing; update picks
     * editGoal when true and addGoal when false.
     */
    fun addGoal(update: Boolean, map: HashMap<String, RequestBody>, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        map["user_device"] = toRequestBody(DEVICE)
        map["user_type"] = toRequestBody(currentUser?.company ?: "")
        map["user_uuid"] = toRequestBody(currentUser?.uuid ?: "")
        map["token"] = toRequestBody(currentUser?.user_token ?: "")

        map["coachid"] = toRequestBody(currentUser?.coach_uuid ?: KIOThemeManager.shared.coachId ?: "")

        if (update) getGetClient().editGoal(map).enqueue(helper.parseResponse(callback))
        else getGetClient().addGoal(map).enqueue(helper.parseResponse(callback))
    }

    /**
     * folderId selects the vault folder whose items are returned for the given page.
     */
    fun viewVault(page: Int, folderId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().viewVault(
            page,
            folderId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    fun deleteVaultItem(itemId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().deleteVaultItem(
            itemId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Deletes a folder by id; it takes the same argument shape as deleteVaultItem but calls a
     * separate endpoint.
     */
    fun deleteVaultFolder(itemId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().deleteVaultFolder(
            itemId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Moves an item into the given folder; assignMainVaultFolder below does the same without a
     * folder id.
     */
    fun assignVaultFolder(folderId: String, itemId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().assignVaultFolder(
            folderId,
            itemId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    fun assignMainVaultFolder(itemId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().assignMainVaultFolder(
            itemId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Adds only the credential parts; the item's content must already be in the map, which is
     * changed in place.
     */
    fun createVaultItem(map: HashMap<String, RequestBody>, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        map["user_device"] = toRequestBody(DEVICE)
        map["user_type"] = toRequestBody(currentUser?.company ?: "")
        map["user_uuid"] = toRequestBody(currentUser?.uuid ?: "")
        map["token"] = toRequestBody(currentUser?.user_token ?: "")

        getGetClient().createVaultItem(map).enqueue(helper.parseResponse(callback))
    }

    /**
     * Same credential handling as createVaultItem for the folder endpoint.
     */
    fun createVaultFolder(map: HashMap<String, RequestBody>, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        map["user_device"] = toRequestBody(DEVICE)
        map["user_type"] = toRequestBody(currentUser?.company ?: "")
        map["user_uuid"] = toRequestBody(currentUser?.uuid ?: "")
        map["token"] = toRequestBody(currentUser?.user_token ?: "")

        getGetClient().createVaultFolder(map).enqueue(helper.parseResponse(callback))
    }

    fun clientDataList(clientId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().clientDataList(
            clientId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Graph type, timestamped date, type and target user id come before the credential triple; the
     * date is converted with DateTimeUtils.getUnixTimestamp as in viewDailyWeight.
     */
    fun viewGraph(graphType: String, date: DateTime, type: String, userId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().viewGraph(
            graphType,
            DateTimeUtils.getUnixTimestamp(date),
            type,
            userId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * path is passed through as the first argument of ApiInterface.saveEditPlan together with the
     * map, which gains the credential parts in place.
     */
    fun saveEditPlan(path: String, map: HashMap<String, RequestBody>, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        map["user_device"] = toRequestBody(DEVICE)
        map["user_type"] = toRequestBody(currentUser?.company ?: "")
        map["user_uuid"] = toRequestBody(currentUser?.uuid ?: "")
        map["token"] = toRequestBody(currentUser?.user_token ?: "")

        getGetClient().saveEditPlan(path, map).enqueue(helper.parseResponse(callback))
    }

    /**
     * Sends the whole list of file names in one removeDocument request rather than one request per
     * file.
     */
    fun deletePlanDocument(
        type: String,
        planId: String,
        filesName: ArrayList<String>,
        callback: ApiRequestCallback?
    ) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().removeDocument(
            type,
            planId,
            filesName,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    fun shoppingList(planId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().shoppingList(
            planId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * idString is passed as given to readnotification; any joining of several ids has to happen
     * before this call.
     */
    fun readNotification(idString: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().readnotification(
            idString,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Takes a non-null callback and also sends DEVICE after the credentials.
     */
    fun readAllNotificationsNew(callback: ApiRequestCallback) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().readAllNotificationsNew(
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: "",
            DEVICE
        ).enqueue(helper.parseResponse(callback))
    }

    fun prevWorkoutData(workoutId: String, workoutName: String?, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().prevWorkoutData(
            workoutId,
            workoutName ?: "",
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Sends the exercise list alongside the workout id and name; a null workoutName becomes an
     * empty string.
     */
    fun prevExercisesData(workoutId: String, workoutName: String?, exercises: ArrayList<String>, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().prevExercisesData(
            workoutId,
            workoutName ?: "",
            exercises,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * DataManager.useOldAPINutrition picks foodSearch or foodSearchNew; both receive the same text
     * and credentials and report through the same callback.
     */
    fun foodSearch(text: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser

        val useOldApi = DataManager.useOldAPINutrition
        if (useOldApi) {
            getGetClient().foodSearch(
                text,
                currentUser?.company ?: "",
                currentUser?.uuid ?: "",
                currentUser?.user_token ?: ""
            ).enqueue(helper.parseResponse(callback))
        } else {
            getGetClient().foodSearchNew(
                text,
                currentUser?.company ?: "",
                currentUser?.uuid ?: "",
                currentUser?.user_token ?: ""
            ).enqueue(helper.parseResponse(callback))
        }
    }

    /**
     * Same old/new switch as the single-argument overload, with ownFoods passed first to either
     * endpoint.
     */
    fun foodSearch(ownFoods: Boolean, text: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser

        val useOldApi = DataManager.useOldAPINutrition
        if (useOldApi) {
            getGetClient().foodSearchMyFood(
                ownFoods,
                text,
                currentUser?.company ?: "",
                currentUser?.uuid ?: "",
                currentUser?.user_token ?: ""
            ).enqueue(helper.parseResponse(callback))
        } else {
            getGetClient().foodSearchMyFoodNew(
                ownFoods,
                text,
                currentUser?.company ?: "",
                currentUser?.uuid ?: "",
                currentUser?.user_token ?: ""
            ).enqueue(helper.parseResponse(callback))
        }
    }

    fun clientsCalendarRequests(clientId: String?, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().clientsCalendarRequests(
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Fetches the calendar event types with only the credential triple.
     */
    fun calendarEventTypes(callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().calendarEventTypes(
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * The interval is passed as given and a null clientId is sent as an empty string.
     */
    fun calendarEvents(interval: String, filter: String?, clientId: String?, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().calendarEvents(
            interval,
            clientId ?: "",
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    fun deleteEvent(eventUUID: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().deleteEvent(
            eventUUID,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * A non-null, non-empty updateId updates that event; null or empty creates a new one from the
     * same fields.
     */
    fun updateEvent(updateId: String?, event: KIOCalendarEvent, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser

        if (!updateId.isNullOrEmpty()) {
            // all_day and send_notification default to "0" when unset; the other text fields
            // default to empty strings, and start and end are sent as their toString() values.
            getGetClient().updateEvent(
                updateId,
                event.title ?: "",
                event.event_type ?: "",
                event.event_color ?: "",
                event.description ?: "",
                event.location ?: "",
                event.all_day ?: "0",
                event.send_notification ?: "0",
                event.event_start_utc.toString(),
                event.event_end_utc.toString(),
                event.user_uuid ?: "",
                event.client_name ?: "",
                event.workout_uuid ?: "",

                currentUser?.company ?: "",
                currentUser?.uuid ?: "",
                currentUser?.user_token ?: ""
            ).enqueue(helper.parseResponse(callback))
        } else {
            getGetClient().createEvent(
                event.title ?: "",
                event.event_type ?: "",
                event.event_color ?: "",
                event.description ?: "",
                event.location ?: "",
                event.all_day ?: "0",
                event.send_notification ?: "0",
                event.event_start_utc.toString(),
                event.event_end_utc.toString(),
                event.user_uuid ?: "",
                event.client_name ?: "",
                event.workout_uuid ?: "",

                currentUser?.company ?: "",
                currentUser?.uuid ?: "",
                currentUser?.user_token ?: ""
            ).enqueue(helper.parseResponse(callback))
        }
    }

    /**
     * The boolean is encoded as "1" for accept and "2" for decline before sending; a null
     * description is sent as an empty string.
     */
    fun acceptRequest(eventUUID: String, accept: Boolean, description: String?, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        val accepted = if (accept) "1" else "2"
        getGetClient().acceptRequest(
            eventUUID,
            accepted,
            description ?: "",
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Logs or edits one cardio session. type 0 selects the LISS endpoints and any other value
     * selects HIIT, so only the parameter group matching the chosen type is sent.
     */
    fun logCardio(
        isEditMode: Boolean,
        date: String?,
        uuid: String?,
        type: Int,
        title: String,
        notes: String,
        calories: String,
        lissHeartRate: Int,
        lissMinutes: Int,
        hiitRounds: Int,
        hiitRestHeartRate: Int,
        hiitRestMinutes: Int,
        hiitRestSeconds: Int,
        hiitActiveHeartRate: Int,
        hiitActiveMinutes: Int,
        hiitActiveSeconds: Int,
        callback: ApiRequestCallback?
    ) {
        val currentUser = DataManager.shared.currentUser

        // For example type 0 with isEditMode false calls logLISSCardio with lissHeartRate and
        // lissMinutes and fixed type id 1, and every hiit* argument is dropped.
        if (type == 0) {
            // Edit mode also sends uuid, which becomes an empty string when null, to name the
            // session being changed.
            if (isEditMode) {
                getGetClient().editLogLISSCardio(
                    date ?: "",
                    uuid ?: "",
                    title,
                    notes,
                    calories,
                    lissHeartRate,
                    lissMinutes,
                    1, // LISS cardio type id
                    currentUser?.company ?: "",
                    currentUser?.uuid ?: "",
                    currentUser?.user_token ?: ""
                ).enqueue(helper.parseResponse(callback))
            } else {
                getGetClient().logLISSCardio(
                    date ?: "",
                    title,
                    notes,
                    calories,
                    lissHeartRate,
                    lissMinutes,
                    1, // LISS cardio type id
                    currentUser?.company ?: "",
                    currentUser?.uuid ?: "",
                    currentUser?.user_token ?: ""
                ).enqueue(helper.parseResponse(callback))
            }
        } else {
            // Any non-zero type lands here; the HIIT rounds, rest and active heart rates and times
            // are sent with fixed type id 2, and the LISS fields are dropped.
            if (isEditMode) {
                getGetClient().editLogHIITCardio(
                    date ?: "",
                    uuid ?: "",
                    title,
                    notes,
                    calories,
                    hiitRounds,
                    hiitRestHeartRate,
                    hiitRestMinutes,
                    hiitRestSeconds,
                    hiitActiveHeartRate,
                    hiitActiveMinutes,
                    hiitActiveSeconds,
                    2, // HIIT cardio type id
                    currentUser?.company ?: "",
                    currentUser?.uuid ?: "",
                    currentUser?.user_token ?: ""
                ).enqueue(helper.parseResponse(callback))
            } else {
                getGetClient().logHIITCardio(
                    date ?: "",
                    title,
                    notes,
                    calories,
                    hiitRounds,
                    hiitRestHeartRate,
                    hiitRestMinutes,
                    hiitRestSeconds,
                    hiitActiveHeartRate,
                    hiitActiveMinutes,
                    hiitActiveSeconds,
                    2, // HIIT cardio type id
                    currentUser?.company ?: "",
                    currentUser?.uuid ?: "",
                    currentUser?.user_token ?: ""
                ).enqueue(helper.parseResponse(callback))
            }
        }
    }

    /**
     * Same type split as logCardio: 0 deletes through the LISS endpoint with id 1, anything else
     * through the HIIT endpoint with id 2, each sending only its own fields.
     */
    fun deleteLogCardio(
        uuid: String?,
        type: Int,
        title: String,
        notes: String,
        calories: String,
        lissHeartRate: Int,
        lissMinutes: Int,
        hiitRounds: Int,
        hiitRestHeartRate: Int,
        hiitRestMinutes: Int,
        hiitRestSeconds: Int,
        hiitActiveHeartRate: Int,
        hiitActiveMinutes: Int,
        hiitActiveSeconds: Int,
        callback: ApiRequestCallback?
    ) {
        val currentUser = DataManager.shared.currentUser

        if (type == 0) {
            getGetClient().deletelogLISSCardio(
                uuid ?: "",
                title,
                notes,
                calories,
                lissHeartRate,
                lissMinutes,
                1, // LISS cardio type id
                currentUser?.company ?: "",
                currentUser?.uuid ?: "",
                currentUser?.user_token ?: ""
            ).enqueue(helper.parseResponse(callback))
        } else {
            getGetClient().deleteLogHIITCardio(
                uuid ?: "",
                title,
                notes,
                calories,
                hiitRounds,
                hiitRestHeartRate,
                hiitRestMinutes,
                hiitRestSeconds,
                hiitActiveHeartRate,
                hiitActiveMinutes,
                hiitActiveSeconds,
                2, // HIIT cardio type id
                currentUser?.company ?: "",
                currentUser?.uuid ?: "",
                currentUser?.user_token ?: ""
            ).enqueue(helper.parseResponse(callback))
        }
    }

    /**
     * Fetches one diet plan by id with the credential triple.
     */
    fun getDietPlanView(planId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().getDietPlanView(
            planId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Sends a nutrition day as multipart text parts and creates it when logDay.id is null,
     * otherwise updates it.
     */
    fun logNutrition(logDay: KIONutritionLogDay, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        val map = HashMap<String, RequestBody>()
        map["user_device"] = toRequestBody(DEVICE)
        map["user_type"] = toRequestBody(currentUser?.company ?: "")
        map["user_uuid"] = toRequestBody(currentUser?.uuid ?: "")
        map["token"] = toRequestBody(currentUser?.user_token ?: "")

        // Every value from getDictionary is cast to String?, so a non-null value of any other type
        // throws ClassCastException before anything is sent. These entries are added after the
        // credential parts, so a dictionary key with the same name replaces them.
        logDay.getDictionary().forEach { (key, value) ->
            map[key] = toRequestBody(value as String?)
        }

        // The id decides the endpoint: null creates a new record, and any id is sent as
        // nutritionId to the update endpoint.
        if (logDay.id == null) getGetClient().createNutrition(map).enqueue(helper.parseResponse(callback))
        else {
            map["nutritionId"] = toRequestBody(logDay.id)
            getGetClient().updateNutrition(map).enqueue(helper.parseResponse(callback))
        }
    }

    /**
     * Field-based counterpart to logNutrition's update path; nutritionId, notes and completed may
     * be null and are forwarded as they are.
     */
    fun updateMeal(
        nutritionId: String?,
        notes: String?,
        completed: String?,
        date: String,
        totals: String,
        meals: String,
        callback: ApiRequestCallback?
    ) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().updateNutrition(
            nutritionId,
            notes,
            completed,
            date,
            totals,
            meals,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Calls the same createNutrition endpoint with the same arguments as addFood below.
     */
    fun completeMeal(
        notes: String,
        completed: String,
        date: String,
        totals: String,
        meals: String,
        callback: ApiRequestCallback?
    ) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().createNutrition(
            notes,
            completed,
            date,
            totals,
            meals,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    fun addFood(
        notes: String,
        completed: String,
        date: String,
        totals: String,
        meals: String,
        callback: ApiRequestCallback?
    ) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().createNutrition(
            notes,
            completed,
            date,
            totals,
            meals,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Micronutrient values are read from the optional Micronutrients object, so a null one sends
     * every micronutrient argument as null while the macros are still sent.
     */
    fun createFood(
        name: String,
        calories: String?,
        protein: String?,
        carbohydrate: String?,
        fat: String?,
        metric_serving_amount: String?,
        serving_description: String?,
        number_of_units: String?,
        barcode: String?,
        micronutrients: Micronutrients?,
        callback: ApiRequestCallback?
    ) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().createFood(
            name,
            calories,
            protein,
            carbohydrate,
            fat,
            micronutrients?.fiber,
            micronutrients?.monounsaturated,
            micronutrients?.polyols,
            micronutrients?.polyunsaturated,
            micronutrients?.salt,
            micronutrients?.saturated_fat,
            micronutrients?.sugar,
            metric_serving_amount,
            serving_description,
            serving_description,
            number_of_units,
            barcode,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Same argument layout as createFood with the food uuid in front, sent to editFood.
     */
    fun editFood(
        foodUUID: String,
        name: String,
        calories: String?,
        protein: String?,
        carbohydrate: String?,
        fat: String?,
        metric_serving_amount: String?,
        serving_description: String?,
        number_of_units: String?,
        barcode: String?,
        micronutrients: Micronutrients?,
        callback: ApiRequestCallback?
    ) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().editFood(
            foodUUID,
            name,
            calories,
            protein,
            carbohydrate,
            fat,
            micronutrients?.fiber,
            micronutrients?.monounsaturated,
            micronutrients?.polyols,
            micronutrients?.polyunsaturated,
            micronutrients?.salt,
            micronutrients?.saturated_fat,
            micronutrients?.sugar,
            metric_serving_amount,
            serving_description,
            serving_description,
            number_of_units,
            barcode,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * A null uuid is sent as an empty string.
     */
    fun deleteFood(foodUUID: String?, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().deleteFood(
            foodUUID ?: "",
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Passes the given date string and the credential triple; the caller is responsible for
     * formatting the date.
     */
    fun viewNutrition(today: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().viewNutrition(
            today,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Start and end bound the range of the client's nutrition records returned.
     */
    fun viewClientNutrition(start: String, end: String, clientId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().viewClientNutrition(
            start,
            end,
            clientId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Wraps a string as a text/plain part; null becomes an empty body rather than an omitted part,
     * so the key is still sent.
     */
    fun toRequestBody(value: String?): RequestBody {
        return RequestBody.create("text/plain".toMediaType(), value ?: "")
    }

    /**
     * The JvmName keeps this extension from clashing on the JVM with the member above, since both
     * would otherwise compile to toRequestBody(String); the body delegates to that member.
     */
    @JvmName("toRequestBodyOf")
    fun String?.toRequestBody(): RequestBody = toRequestBody(this)

    /**
     * Same null handling as toRequestBody but labelled as UTF-8 JSON, for parts that carry
     * serialized arrays or objects.
     */
    fun toRequestBodyArray(value: String?): RequestBody {
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        return RequestBody.create(mediaType, value ?: "")
    }

    /**
     * Wraps the file under the form field "media_file" with the file's own name; the bytes are
     * read from disk only when the body is written, so the file must still exist when the request
     * runs.
     */
    fun File.toRequestMultiPart(): MultipartBody.Part {
        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), this)
        return MultipartBody.Part.createFormData("media_file", this.name, requestFile)
    }

    /**
     * Writes the body into an okio Buffer and decodes it as UTF-8; an IOException returns the
     * marker text "did not work" instead of throwing.
     */
    fun bodyToString(request: RequestBody): String {
        try {
            val buffer = Buffer()
            request.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: IOException) {
            return "did not work"
        }
    }


    /**
     * Maps a lower-case extension to a MIME type: "mov" gives video/quicktime, "jpg" gives
     * image/jpg and "pdf" falls through to application/pdf. The match is case-sensitive, so "JPG"
     * becomes application/JPG.
     */
    fun getMimeType(pathExtension: String): String {
        var s = when (pathExtension) {
            "qt", "mov" -> "video/quicktime"
            "jpg", "png", "heic", "heif", "jpeg", "webp" -> "image/${pathExtension}"
            "mp3" -> "audio/mpeg"
            "mp4" -> "video/mp4"
            "mpg", "mpeg" -> "video/mpeg"
            "wav", "wave" -> "audio/x-wav"
            else -> "application/${pathExtension}"
        }
        // Only when the else branch produced the bare "application/" prefix, with no extension
        // text after it, is image/png returned instead.
        if (s == "application/") s = "image/png"
        return s
    }

    /**
     * Sends the food uuid with a fixed flag value of 1 and no user credentials; the expression
     * body yields enqueue's Unit.
     */
    fun flagFood(foodUUID: String?, callback: ApiRequestCallback?) =
        getGetClient().flagFood(foodUUID ?: "", 1).enqueue(helper.parseResponse(callback))


    /**
     * Sends DEVICE after the usual credentials, like editCheckIn.
     */
    fun getClientProgressPhotos(clientId: String, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().getClientProgressPhotos(
            clientId,
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: "",
            DEVICE
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Workout-client lookup by client id with no user credentials attached here.
     */
    fun getAssignedProgram(clientId: String, callback: ApiRequestCallback?) {
        getGetWorkoutClient().getAssignedProgram(clientId).enqueue(helper.parseResponse(callback))
    }

    /**
     * Passes uuid, program id and the notify flag unchanged to the workout client.
     */
    fun removeAssignedProgram(uuid: String, program_id: String, notify_user: Int,  callback: ApiRequestCallback?) {
        getGetWorkoutClient().removeAssignedProgram(uuid, program_id, notify_user).enqueue(helper.parseResponse(callback))
    }

    /**
     * The map goes to the workout client untouched; unlike submitWorkoutLog, no credential or
     * coach parts are added.
     */
    fun logWorkout(map: HashMap<String, RequestBody>, callback: ApiRequestCallback?) {
        getGetWorkoutClient().logWorkout(map).enqueue(helper.parseResponse(callback))
    }

    /**
     * Every field is forwarded in this order to updateLogWorkout; exerciseList is one
     * pre-serialized string, not a list.
     */
    fun updateLogWorkout(
        workoutlogid_: String,
        workoutUuid: String,
        logDate: String,
        clientUuid: String,
        userUuid: String,
        isCoach_: String,
        difficultyLevel: Int,
        totalTime: Int,
        notes_: String,
        exerciseList: String,
        callback: ApiRequestCallback?
    ) {
        getGetWorkoutClient().updateLogWorkout(workoutlogid_,workoutUuid,logDate,clientUuid,userUuid,isCoach_,difficultyLevel,totalTime,notes_,exerciseList)
            .enqueue(helper.parseResponse(callback))
    }

    fun createWorkoutProgram(map: HashMap<String, RequestBody>, callback: ApiRequestCallback?) {
        getGetWorkoutClient().createWorkoutProgram(map).enqueue(helper.parseResponse(callback))
    }

    /**
     * Nullable tags, descriptions and workout text are forwarded as null instead of being replaced
     * with empty strings.
     */
    fun updateWorkoutProgram(uuid_: String, title_: String, type_: Int, tags_: String?, shortDesc: String?, longDesc: String?, workout_: String?, callback: ApiRequestCallback?) {
        getGetWorkoutClient().updateWorkoutProgram(
            uuid_,
            title_,
            type_,
            tags_,
            shortDesc,
            longDesc,
            workout_,
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Sends the caller's media map to the workout client unchanged.
     */
    fun addMedia(map: HashMap<String, RequestBody>, callback: ApiRequestCallback?) {
        getGetWorkoutClient().addMedia(map).enqueue(helper.parseResponse(callback))
    }

    fun dellMedia(mediauuid_: String, parentUuid: String, callback: ApiRequestCallback?) {
        getGetWorkoutClient().dellMedia(mediauuid_, parentUuid).enqueue(helper.parseResponse(callback))
    }

    fun getTags(page_: Int?, perpage_: Int?, search_: String?, callback: ApiRequestCallback?) {
        getGetWorkoutClient().getTags(page_, perpage_, search_).enqueue(helper.parseResponse(callback))
    }

    /**
     * Null page or perPage becomes 0 and a null uuid becomes an empty string before the request.
     */
    fun getSavedWorkoutList(uuid: String?, page: Int?, perPage: Int?, callback: ApiRequestCallback?) {
        getGetWorkoutClient().getSavedWorkouts(uuid ?: "", page ?: 0, perPage ?: 0).enqueue(helper.parseResponse(callback))
    }

    fun getSingleWorkoutDay(uuid: String?, callback: ApiRequestCallback?) {
        getGetWorkoutClient().getSingleWorkoutDay(uuid ?: "").enqueue(helper.parseResponse(callback))
    }


    /**
     * A null uuid is sent as an empty string.
     */
    fun getToken(uuid: String?, callback: ApiRequestCallback?) {
        getGetWorkoutClient().getToken(uuid ?: "").enqueue(helper.parseResponse(callback))
    }

    /**
     * Sends the image name, image type and check-in id, each defaulting to an empty string,
     * followed by the user's uuid, the credentials and DEVICE.
     */
    fun deleteImage(image_name: String?, image_type: String?, checkin_id: String?, callback: ApiRequestCallback?) {
        val currentUser = DataManager.shared.currentUser
        getGetClient().deleteImage(
            image_name ?: "",
            image_type ?: "",
            checkin_id ?: "",
            currentUser?.uuid ?: "",
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: "",
            DEVICE
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Adds PER_PAGE and two fixed arguments, "all" and true, that callers cannot change.
     */
    fun searchExerciseCirucit(page: Int, type: String, search: String?, callback: ApiRequestCallback?) {
        getGetWorkoutClient().searchExerciseCircuit(page, PER_PAGE, type, search, "all", true)
            .enqueue(helper.parseResponse(callback))
    }

    fun getCircuit(uuid: String?, callback: ApiRequestCallback?) {
        getGetWorkoutClient().getCircuit(uuid ?: "").enqueue(helper.parseResponse(callback))
    }

    /**
     * Expression-bodied like the methods after it; the nullable paging values are passed through
     * without defaults.
     */
    fun getCircuitsList(page: Int?, per_page: Int?, callback: ApiRequestCallback) =
        getGetWorkoutClient().getCiruitsList(page, per_page).enqueue(helper.parseResponse(callback))

    fun searchCircuitsList(page: Int?, per_page: Int?, type: String, search: String, callback: ApiRequestCallback) =
        getGetWorkoutClient().searchCircuitsList(page, per_page, type, search).enqueue(helper.parseResponse(callback))

    fun getSavedWorkoutTemplates(page: Int?, per_page: Int?, callback: ApiRequestCallback?) =
        getGetWorkoutClient().getSavedWorkoutList(page, per_page).enqueue(helper.parseResponse(callback))

    fun searchSavedWorkoutTemplates(page: Int?, per_page: Int?, type: String, search: String, callback: ApiRequestCallback) =
        getGetWorkoutClient().searchSavedWorkoutList(page, per_page, type, search).enqueue(helper.parseResponse(callback))

    fun deleteCircuit(uuid: String, callback: ApiRequestCallback?) =
        getGetWorkoutClient().deleteCircuit(uuid).enqueue(helper.parseResponse(callback))

    fun deleteTemplate(uuid: String, callback: ApiRequestCallback?) =
        getGetWorkoutClient().deleteTemplate(uuid).enqueue(helper.parseResponse(callback))


    fun getTemplate(uuid: String, callback: ApiRequestCallback?) =
        getGetWorkoutClient().getSavedTemplate(uuid).enqueue(helper.parseResponse(callback))

    fun updateWorkoutTemplate(uuid: String, map: HashMap<String, RequestBody>, callback: ApiRequestCallback?) =
        getGetWorkoutClient().updateWorkoutTemplate(uuid, map).enqueue(helper.parseResponse(callback))


    /**
     * Null plan or user uuids become empty strings before the call.
     */
    fun reconfirmEditWorkoutProgram(planUUID: String?, userUUID: String?, callback: ApiRequestCallback) =
        getGetWorkoutClient().reconfirmWorkoutProgram(planUUID ?: "", userUUID ?: "").enqueue(helper.parseResponse(callback))


    fun replicateWorkoutProgram(map: HashMap<String, RequestBody>, callback: ApiRequestCallback)=
        getGetWorkoutClient().replicateWorkoutProgram(map).enqueue(helper.parseResponse(callback))


    /**
     * Sends the caller's map to the workout client unchanged, as do the other map-based template,
     * circuit and exercise methods below.
     */
    fun createDetailedWokroutProgram(map: HashMap<String, RequestBody>, callback: ApiRequestCallback?) =
        getGetWorkoutClient().createDetailedWorkoutProgram(map).enqueue(helper.parseResponse(callback))


    fun updateDetailedWorkoutProgram(uuid_: String, map: HashMap<String, RequestBody>, callback: ApiRequestCallback?) =
        getGetWorkoutClient().updateDetailedWorkoutProgram(uuid_, map).enqueue(helper.parseResponse(callback))


    fun saveWorkoutTemplate(map: HashMap<String, RequestBody>, callback: ApiRequestCallback?) =
        getGetWorkoutClient().saveWorkoutTemplate(map).enqueue(helper.parseResponse(callback))

    fun createCircuit(map: HashMap<String, RequestBody>, callback: ApiRequestCallback?) =
        getGetWorkoutClient().createCircuit(map).enqueue(helper.parseResponse(callback))

    /**
     * A null circuit uuid is sent as an empty string alongside the map.
     */
    fun updateCircuit(uuid: String?, map: HashMap<String, RequestBody>, callback: ApiRequestCallback?) =
        getGetWorkoutClient().updateCircuit(uuid ?: "", map).enqueue(helper.parseResponse(callback))

    fun getBodyparts(callback: ApiRequestCallback?) =
        getGetWorkoutClient().getBodyParts().enqueue(helper.parseResponse(callback))

    fun createExercise(map: HashMap<String, RequestBody>, callback: ApiRequestCallback) =
        getGetWorkoutClient().createExercise(map).enqueue(helper.parseResponse(callback))


    /**
     * Goes through the workout client but, unlike the other workout-client calls, sends the
     * company, uuid and token triple.
     */
    fun getJwtToken(callback: ApiRequestCallback) {
        val currentUser = DataManager.shared.currentUser
        getGetWorkoutClient().retrieveGetStreamJwtToken(
            currentUser?.company ?: "",
            currentUser?.uuid ?: "",
            currentUser?.user_token ?: ""
        ).enqueue(helper.parseResponse(callback))
    }

    /**
     * Uploads one file and returns the Response directly; because it calls execute() it blocks the
     * calling thread, so on Android it has to run off the main thread, and I/O failures surface as
     * exceptions to the caller.
     */
    fun uploadChatMedia(mediaFile: File): Response<ApiResponse> {
        val currentUser = DataManager.shared.currentUser

        // The credential parts plus file_name go in the map, while the file bytes travel
        // separately as the media_file part.
        val map = hashMapOf<String, RequestBody>(
            "user_device" to toRequestBody(DEVICE),
            "user_type" to toRequestBody(currentUser?.company ?: ""),
            "user_uuid" to toRequestBody(currentUser?.uuid ?: ""),
            "token" to toRequestBody(currentUser?.user_token ?: ""),
            "file_name" to toRequestBody(mediaFile.name)
        )


        val media = mediaFile.toRequestMultiPart()

        // execute() runs the request now; nothing passes through helper.parseResponse, so the
        // caller must check the Response itself.
        return getGetWorkoutClient().uploadGetStreamChatMedia(map, media).execute()
    }

    /**
     * Also synchronous and unparsed: the url is sent as given and the raw Response comes back to
     * the caller.
     */
    fun deleteChatMedia(url: String): Response<ApiResponse> = getGetWorkoutClient().deleteGetStreamChatMedia(url).execute()
}
