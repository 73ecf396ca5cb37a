/*
 * Keeps app-wide settings and session state in one private SharedPreferences file, reached through
 * the single `shared` instance and the companion's static flags. initialize has to run first: it
 * stores the application context, builds sharedPrefsUtil, and fills isDebuggable, app_version and
 * the Health Connect permission set. Any preference method called before that throws, because
 * sharedPrefsUtil is lateinit. Which user profile is current depends on whether a view-as-client
 * UUID is stored, so the view-as-client and logout methods change that key together with the
 * stored profiles. Lists and objects are kept as Gson JSON strings or as string sets.
 */
package com.valterel.kahunas.supportingFiles

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Debug
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.valterel.kahunas.base.KahunasWorkManagerHelper
import com.valterel.kahunas.base.common.sharedprefs.SharedPrefsUtil
import com.valterel.kahunas.dashaboard.util.WidgetPosition
import com.valterel.kahunas.data.business.GetCurrentUserUseCase
import com.valterel.kahunas.data.business.GetVisitedUserUseCase
import com.valterel.kahunas.data.business.RemoveCurrentUserUseCase
import com.valterel.kahunas.data.business.RemoveVisitedClientUseCase
import com.valterel.kahunas.data.business.SaveCurrentUserUseCase
import com.valterel.kahunas.data.business.SetVisitedClientUseCase
import com.valterel.kahunas.data.healthconnect.GoogleHealthConnectSynchronizeDataUI
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.wearables.WearableConstants
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.gleap.Gleap
import org.koin.java.KoinJavaComponent.inject

class DataManager {

    //region Inject
    val saveCurrentUserUseCase: SaveCurrentUserUseCase by inject(
        SaveCurrentUserUseCase::class.java
    )
    val getVisitedUserUseCase: GetVisitedUserUseCase by inject(
        GetVisitedUserUseCase::class.java
    )
    val getCurrentUserUseCase: GetCurrentUserUseCase by inject(
        GetCurrentUserUseCase::class.java
    )
    val setVisitedClientUseCase: SetVisitedClientUseCase by inject(
        SetVisitedClientUseCase::class.java
    )
    val removeVisitedClientUseCase: RemoveVisitedClientUseCase by inject(
        RemoveVisitedClientUseCase::class.java
    )
    val removeCurrentUserUseCase: RemoveCurrentUserUseCase by inject(
        RemoveCurrentUserUseCase::class.java
    )

    //endregion
    companion object {
        // Only one DataManager is built, on first access. The SYNCHRONIZED mode makes concurrent
        // first calls share that one instance.
        val shared by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DataManager() }

        // Null until initialize runs; logoutUser skips cancelling its workers while it is still
        // null.
        var applicationContext: Context? = null

        lateinit var sharedPrefsUtil: SharedPrefsUtil

        var isDevMode = false
        var isDebuggable = false

        var useOldApi = false
        var useOldAPINutrition = false

        var useNewChat = true
        var enableGroupChat = false
        var enableCheckInReply = false

        // Cleared by logoutUser. On the useOldApi path, startViewAsClient hands this value to the
        // visited client as its token.
        var authKey = ""
        var fcmToken = ""

        var app_version = ""

        // Empty until initialize fills it from getGoogleHealthConnectPermissions.
        var googleHealthConnectPermissions = setOf<String>()

        // Java-style accessors the app's Kotlin code calls on the companion.
        @JvmName("sharedInstance") fun getShared() = shared
        // Each @JvmName gives the function its own JVM name. Without it, the function would clash
        // with the getter Kotlin already generates for the property of the same name, for example
        // getShared or isDebuggable.
        @JvmName("applicationContextValue") fun getApplicationContext() = applicationContext
        @JvmName("setAuthKeyValue") fun setAuthKey(key: String) { authKey = key }
        @JvmName("setFcmTokenValue") fun setFcmToken(token: String) { fcmToken = token }
        @JvmName("isDebuggableValue") fun isDebuggable() = isDebuggable
    }

    /**
     * Must run before any other instance method that reads or writes preferences. The preference
     * file is named after the package and opened in MODE_PRIVATE.
     */
    fun initialize(context: Application) {
        applicationContext = context

        val sharedPreferences =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        sharedPrefsUtil = SharedPrefsUtil(sharedPreferences)

        // True only if a debugger is attached, or awaited, at the moment initialize runs. It is
        // not re-checked later.
        isDebuggable = Debug.isDebuggerConnected() || Debug.waitingForDebugger()

        val packageManager = context.packageManager
        val packageInfo =
            packageManager?.getPackageInfo(context.getPackageName().toString(), 0)
        // Falls back to an empty string when the package info or its versionName is null.
        app_version = packageInfo?.versionName ?: ""

        googleHealthConnectPermissions = getGoogleHealthConnectPermissions()
    }

    fun saveBoolean(key: String, value: Boolean) {
        sharedPrefsUtil.save(key, value)
    }

    /**
     * Reads false when the key is missing. The two-argument overload further down lets the caller
     * choose that default.
     */
    fun getBoolean(key: String): Boolean {
        return sharedPrefsUtil.getBoolean(key, false)
    }

    fun updateUseNewChat(isNewChat: Boolean) {
        useNewChat = isNewChat
        sharedPrefsUtil.save("useNewChat", false)
    }

    fun getUseNewChat(): Boolean {
        return sharedPrefsUtil.getBoolean("useNewChat", false)
    }

    /**
     * Records the username as the last one used, then stores the encrypted string under a per-user
     * key; for username "coach1" the key is "kUser:coach1".
     */
    fun saveCurrentUserCredentials(username: String, encryptedString: String) {
        saveLastUsername(username)
        sharedPrefsUtil.save("kUser:$username", encryptedString)
    }

    fun getCurrentUserCredentials(username: String): String? {
        return sharedPrefsUtil.getString("kUser:$username")
    }

    fun saveLastUsername(username: String) {
        sharedPrefsUtil.save("kLastUsername", username)
    }

    fun getGoogleHealthConnectPermissions(): Set<String> {
        return WearableConstants.GOOGLE_HEALTH_CONNECT_PERMISSIONS.plus(WearableConstants.SENSORS_PERMISSIONS)
    }

    fun getLastUsername(): String? {
        return sharedPrefsUtil.getString("kLastUsername")
    }

    /**
     * While a non-empty view-as-client UUID is stored, this returns the visited client's profile
     * instead of the signed-in user's.
     */
    fun getCurrentUser(): KIOUser? {
        return if (shouldGiveVisitedClientUser()) getVisitedUserUseCase.invoke()
        else getCurrentUserUseCase.invoke()
    }


    /**
     * The keys are built by plain concatenation, so a null userUUID adds the text "null" to both
     * keys. Null titles and ids are stored as empty strings.
     */
    fun saveSelectedWorkoutPlan(planTitle: String?, planId: String?, userUUID: String?) {
        shared.saveString(planTitle ?: "", "selectedWorkoutPlanTitle" + userUUID)
        shared.saveString(planId ?: "", "selectedWorkoutPlan" + userUUID)

    }

    /**
     * The token goes to whichever user getCurrentUser() returns and is saved back to the store that
     * user came from, so a visited client stays in the visited-client profile. Nothing happens
     * when there is no user.
     */
    fun updateToken(token: String) {
        val isVisitedClient = shouldGiveVisitedClientUser()
        getCurrentUser()?.let {
            it.user_token = token
            if (isVisitedClient) saveVisitedClientProfile(it)
            else saveCurrentUserUseCase.invoke(it)
        }
    }

    /**
     * stopViewAsClient runs first so that currentUserKey returns "kCurrentUser" and that key, not
     * the visited one, is removed. removeAll then wipes every remaining preference, including
     * settings such as the weight unit and the timer values.
     */
    fun logoutUser() {
        stopViewAsClient()
        sharedPrefsUtil.remove(currentUserKey())
        removeVisitedClientUseCase.invoke()
        removeCurrentUserUseCase.invoke()
        authKey = ""

        sharedPrefsUtil.removeAll()
        Gleap.getInstance().clearIdentity()

        applicationContext?.let {
            // Both scheduled workers are cancelled only when initialize has set a context.
            KahunasWorkManagerHelper.cancelWeeklyCheckinWorker(it.applicationContext)
            KahunasWorkManagerHelper.cancelDailyHabitWorker(it.applicationContext)
        }

    }

    fun saveString(json: String, key: String) {
        sharedPrefsUtil.save(key, json)
    }

    /**
     * Same effect as saveBoolean(key, value), with the arguments in the opposite order.
     */
    fun saveBoolean(flag: Boolean, key: String) {
        sharedPrefsUtil.save(key, flag)
    }

    fun getSavedString(key: String): String? {
        return sharedPrefsUtil.getString(key)
    }

    fun saveInt(key: String, value: Int) {
        sharedPrefsUtil.save(key, value)
    }

    fun getBoolean(key: String, defaultVale: Boolean): Boolean {
        return sharedPrefsUtil.getBoolean(key, defaultVale)
    }

    fun getSavedInt(key: String): Int {
        return sharedPrefsUtil.getInt(key)
    }

    fun deleteSavedString(key: String) {
        sharedPrefsUtil.remove(key)
    }

    fun deleteSavedBoolean(key: String) {
        sharedPrefsUtil.remove(key)
    }

    fun deleteSavedStringCommit(key: String) {
        sharedPrefsUtil.remove(key)
    }

    /**
     * The list goes through toSet, so duplicates collapse: ["a", "a", "b"] is stored as two
     * entries.
     */
    fun saveStringArray(array: ArrayList<String>, key: String) {
        sharedPrefsUtil.save(key, array.toSet())
    }

    /**
     * Returns an empty list when nothing is stored under the key.
     */
    fun getSavedStringArray(key: String): ArrayList<String> {
        val dataSet = sharedPrefsUtil.getStringSet(key)
        return ArrayList(dataSet ?: emptySet())
    }

    /**
     * Replaces a URLSpan with a ClickableSpan covering the same start, end and flags. A click then
     * opens the link's URL with an ACTION_VIEW intent.
     */
    fun makeLinkClickable(
        strBuilder: SpannableStringBuilder,
        span: URLSpan?,
        context: Context?,
    ) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                // open the link target
                val url = span?.url ?: return
                context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
        // The new span is set before the old one is removed, because the range and flags are read
        // from the old span.
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    /**
     * True only when the stored UUID is neither null nor empty.
     */
    fun shouldGiveVisitedClientUser(): Boolean {
        val viewAsClientUUID = getViewAsClientUUID()
        return !(viewAsClientUUID == null || viewAsClientUUID.isEmpty())
    }

    /**
     * Uses the same non-empty test as shouldGiveVisitedClientUser to pick which user key is in
     * use.
     */
    fun currentUserKey(): String {
        val viewAsClientUUID = getViewAsClientUUID()
        return if (viewAsClientUUID != null && viewAsClientUUID.isNotEmpty())
            "kCurrentUserViewAsClient"
        else "kCurrentUser"
    }

    /**
     * Switches the app to show a client's data. completion gets null on success, or an error
     * message if the token request fails.
     */
    fun startViewAsClient(user: KIOUser, completion: (String?) -> Unit) {

        // With useOldApi, no request is made and the coach's own authKey becomes the visited
        // client's token.
        if (useOldApi) {
            moveToViewAsClient(user, authKey)
            completion(null)
        } else {
            ApiClient.getToken(user.uuid, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    response
                        ?.data
                        ?.asJsonObject
                        ?.get("token")
                        ?.asString
                        ?.let { token ->
                            moveToViewAsClient(user, token)
                            completion(null)
                        }
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    completion(message ?: "Unable to get client's token")
                }
            })
        }
    }

    fun saveVisitedClientProfile(user: KIOUser) {
        setVisitedClientUseCase.invoke(user)
    }

    /**
     * Stores the UUID first, so shouldGiveVisitedClientUser and getCurrentUser switch to the
     * visited profile. The user object is changed in place before it is saved.
     */
    fun moveToViewAsClient(user: KIOUser, token: String) {
        // When user.uuid is null no UUID is stored, so getCurrentUser keeps returning the
        // signed-in user.
        user.uuid?.let { sharedPrefsUtil.save("kViewAsClientUUID", it) }

        user.user_token = token
        user.company = "User"
        saveVisitedClientProfile(user)
    }

    /**
     * Removing the UUID key is what sends getCurrentUser back to the signed-in user's profile.
     */
    fun stopViewAsClient() {
        sharedPrefsUtil.remove("kViewAsClientUUID")
        sharedPrefsUtil.remove("kCurrentUserViewAsClient")
        removeVisitedClientUseCase.invoke()
    }

    fun getViewAsClientUUID(): String? {
        return sharedPrefsUtil.getString("kViewAsClientUUID")
    }


    fun setWeightUnit(unit: String) {
        sharedPrefsUtil.save("selectedWeightUnit", unit)
    }

    fun getWeightUnit(): String? {
        // Returns "kg" when no unit has been saved.
        return sharedPrefsUtil.getString("selectedWeightUnit", "kg")
    }

    fun saveClientGoalCountdown(countdownDate: String) {
        sharedPrefsUtil.save("clientgoalcountdown", countdownDate)
    }

    fun getClientGoalCountdown(): String? {
        return sharedPrefsUtil.getString("clientgoalcountdown", "")
    }

    fun hasCustomSectionsList(): Boolean {
        return sharedPrefsUtil.contains("clientsectionlist")
    }

    /**
     * Stores the sections and a parallel list of their isVisible flags as two JSON strings. A null
     * list leaves both keys as they are.
     */
    fun saveSectionsList(sectionsArray: ArrayList<Section>?) {
        if (sectionsArray != null) {
            val sectionVisibility = ArrayList<Boolean>()
            for (data in sectionsArray) {
                sectionVisibility.add(data.isVisible)
            }
            val sectionListJsonString = Gson().toJson(sectionsArray)
            val sectionVisibilityJsonString = Gson().toJson(sectionVisibility)
            sharedPrefsUtil.save("clientsectionlist", sectionListJsonString)
            sharedPrefsUtil.save("clientsectionlistvisibility", sectionVisibilityJsonString)
        }
    }

    fun getSectionsList(): ArrayList<Section> {
        val gson = Gson()

        val jsonString = sharedPrefsUtil.getString("clientsectionlist", "")
        val visibilityJsonString =
            sharedPrefsUtil.getString("clientsectionlistvisibility", "")

        var sectionsArray = ArrayList<Section>()
        var sectionVisibility = ArrayList<Boolean>()
        // When the section JSON is missing or empty, an empty list is returned. Visibility is then
        // applied to nothing.
        if (!jsonString.isNullOrEmpty()) {
            sectionsArray = gson.fromJson(jsonString, object : TypeToken<ArrayList<Section>>() {}.type)
        }
        if (!visibilityJsonString.isNullOrEmpty()) {
            sectionVisibility = gson.fromJson(
                visibilityJsonString, object : TypeToken<ArrayList<Boolean>>() {}.type
            )
            // Visibility is copied back by position, so a stored [true, false] sets the second
            // section's isVisible to false, whatever the section JSON says.
            for ((index, sectionObj) in sectionsArray.withIndex()) {
                sectionObj.isVisible = sectionVisibility[index]
            }

        }
        return sectionsArray
    }

    fun saveAppVersionCode(versionCode: Int) {
        sharedPrefsUtil.save("appversioncode", versionCode)
    }

    fun getAppVersionCode(): Int {
        // Reads -1 when no version code has been saved.
        return sharedPrefsUtil.getInt("appversioncode", -1)
    }

    fun saveDevModeUserUUID(uuid: String) {
        sharedPrefsUtil.save("devmodeuuid", uuid)
    }

    fun saveDevModeUserType(userType: String) {
        sharedPrefsUtil.save("devmodeusertype", userType)
    }

    fun getDevModeUUID(): String? {
        return sharedPrefsUtil.getString("devmodeuuid")
    }

    fun getDevModeUserType(): String? {
        return sharedPrefsUtil.getString("devmodeusertype")
    }

    fun saveLastTimerValue(time: String) {
        sharedPrefsUtil.save("com.valterel.kahunas.timer.last.key", time)
    }

    fun getSavedTimerValue(): String? {
        return sharedPrefsUtil.getString("com.valterel.kahunas.timer.last.key", "")
    }
    //Saving Last Rest Timer Value

    fun saveLastRestTimerValue(time: String) {
        sharedPrefsUtil.save("com.valterel.kahunas.rest.timer.last.key", time)
    }

    fun getLastRestTimerValue(): String? {
        return sharedPrefsUtil.getString("com.valterel.kahunas.rest.timer.last.key", "")
    }

    fun saveDefaultRestTimerValue(index: Int) {
        sharedPrefsUtil.save("com.valterel.kahunas.rest.timer.value.key", index)
    }

    fun getDefaultRestTimerValue(): Int {
        // Defaults to index 2 when nothing is saved; getRestTimerCustomSelectedValue below
        // defaults to 24.
        return sharedPrefsUtil.getInt("com.valterel.kahunas.rest.timer.value.key", 2)
    }

    fun saveRestTimerCutomSelectedValue(index: Int) {
        sharedPrefsUtil.save("com.valterel.kahunas.rest.timer.custom.key", index)
    }

    fun getRestTimerCustomSelectedValue(): Int {
        return sharedPrefsUtil.getInt("com.valterel.kahunas.rest.timer.custom.key", 24)
    }

    fun saveRestTimerValue(value: String) {
        sharedPrefsUtil.save("com.valterel.kahunas.rest.timer.default.value.key", value)
    }

    fun getRestTimerValue(): String? {
        // Defaults to "2:00" when nothing is saved.
        return sharedPrefsUtil.getString("com.valterel.kahunas.rest.timer.default.value.key", "2:00")
    }

    /**
     * Resets the override switch to false, the on-save timer to "0" and the timer-only flag to
     * false.
     */
    fun clearLogWorkoutTimerValue() {
        saveOverrideRestTimerSwitchStatus(false)
        saveLogWorkOutOnSaveTimerValue("0")
        saveIsTimerOnly(false)
    }

    fun saveLogWorkOutOnSaveTimerValue(value: String) {
        sharedPrefsUtil.save("com.valterel.kahunas.workout.log.timer.value.key", value)
    }

    fun getLogWorkOutOnSaveTimerValue(): String? {
        return sharedPrefsUtil.getString("com.valterel.kahunas.workout.log.timer.value.key")
    }

    //Saving Rest Timer Switch Status

    fun saveRestTimerSwitchStatus(isChecked: Boolean) {
        sharedPrefsUtil.save("com.valterel.kahunas.workout.log.rest.timer.switch", isChecked)
    }

    fun getRestTimerSwitchStatus(): Boolean {
        return sharedPrefsUtil.getBoolean(
            "com.valterel.kahunas.workout.log.rest.timer.switch", true
        )
    }

    /**
     * A null value is stored as false.
     */
    fun saveOverrideRestTimerSwitchStatus(isChecked: Boolean?) {
        sharedPrefsUtil.save(
            "com.valterel.kahunas.workout.log.rest.timer.override.switch", isChecked ?: false
        )
    }

    fun getOverrideRestTimerSwitchStatus(): Boolean {
        return sharedPrefsUtil.getBoolean(
            "com.valterel.kahunas.workout.log.rest.timer.override.switch", false
        )
    }

    fun saveIsTimerOnly(isTimerOnly: Boolean) {
        sharedPrefsUtil.save("com.valterel.kahunas.workout.log.timer.only.value.key", isTimerOnly)
    }

    fun getIsTimerOnly(): Boolean {
        return sharedPrefsUtil.getBoolean(
            "com.valterel.kahunas.workout.log.timer.only.value.key",
            false
        )
    }

    fun saveNotificationRestTimerSwitchStatus(isChecked: Boolean) {
        sharedPrefsUtil.save(
            "com.valterel.kahunas.workout.log.rest.timer.notification.switch",
            isChecked
        )
    }

    fun getNotificationRestTimerSwitchStatus(): Boolean {
        return sharedPrefsUtil.getBoolean(
            "com.valterel.kahunas.workout.log.rest.timer.notification.switch",
            true
        )
    }

    //Saving Compressed Files Data

    fun saveCompressedFilesData(file: String) {
        // Reads the stored list, appends the file and writes the whole list back as JSON. The same
        // file can be appended twice.
        val cList = getCompressedFilesData()
        val arrayList = ArrayList<String>()
        if (cList != null) {
            arrayList.addAll(cList)
        }
        arrayList.add(file)
        val cJsonString = Gson().toJson(arrayList)
        sharedPrefsUtil.save("cfileslist", cJsonString)
    }

    /**
     * Returns null, not an empty list, when the key has never been written.
     */
    fun getCompressedFilesData(): ArrayList<String>? {
        val cJsonString = sharedPrefsUtil.getString("cfileslist")
        var cList: ArrayList<String>? = null
        if (cJsonString != null) {
            cList = Gson().fromJson(
                cJsonString, object : TypeToken<ArrayList<String>>() {}.type
            )
        }
        return cList
    }

    /**
     * A null or empty key returns false without reading preferences.
     */
    fun getExerciseTimerStatus(key: String?): Boolean {
        return if (!key.isNullOrEmpty()) sharedPrefsUtil.getBoolean(key, false)
        else false
    }

    /**
     * Stores only each entry's name as a set of strings, so repeated names collapse and the
     * Boolean half of each pair is not stored.
     */
    fun addGoogleFitFieldsForSynchronization(synchronizeData: List<Pair<GoogleHealthConnectSynchronizeDataUI, Boolean>>) {
        val dataBeingSynchronized = mutableListOf<String>()
        synchronizeData.forEach { synchronizedFieldData ->
            dataBeingSynchronized.add(
                synchronizedFieldData.first.name
            ) // only add the name of the field being synchronized
        }
        // save the field names to shared pref as a set of strings
        sharedPrefsUtil.save(
            "google_fit_fields_for_synchronization", dataBeingSynchronized.toSet()
        )

    }

    fun getGoogleFitFieldsForSynchronization(): Set<GoogleHealthConnectSynchronizeDataUI>? {
        val savedFieldsStrings: Set<String>? =
            sharedPrefsUtil.getStringSet("google_fit_fields_for_synchronization")
        // Each stored name goes through GoogleHealthConnectSynchronizeDataUI.from; null results
        // are dropped. A null stored set gives null.
        return savedFieldsStrings?.map { GoogleHealthConnectSynchronizeDataUI.from(it) }
            ?.filterNotNull()?.toSet()
    }

    fun getEmailsOfAppUsers() = sharedPrefsUtil.getStringSet(
        "email_addresses_of_all_authorized_users", emptySet()
    )

    /**
     * The new set from plus is written only when the username is absent, so repeated logins add no
     * duplicates.
     */
    fun addLoggedUserEmailToAppUsers(username: String) {
        // add email to the list of app users if it is not there yet
        getEmailsOfAppUsers()?.let {
            if (!it.contains(username)) {
                sharedPrefsUtil.save("email_addresses_of_all_authorized_users", it.plus(username))
            }
        }
    }

    fun saveWidgetPosition(
        weightPosition: WidgetPosition,
        waterTrackerPosition: WidgetPosition,
        stepsPosition: WidgetPosition,
    ) {
        val gson = Gson()
        val weightJson = gson.toJson(weightPosition)
        sharedPrefsUtil.save("weightPosition", weightJson)
        val waterTrackerJson = gson.toJson(waterTrackerPosition)
        sharedPrefsUtil.save("waterTrackerPosition", waterTrackerJson)
        val stepsJson = gson.toJson(stepsPosition)
        sharedPrefsUtil.save("stepsPosition", stepsJson)
    }

    /**
     * Falls back to default when parsing fails. A missing key gives Gson a null string, which
     * yields null, and the !! then throws into the catch.
     */
    fun getWidgetPosition(key: String, default: WidgetPosition): WidgetPosition {
        return try {
            Gson().fromJson(
                sharedPrefsUtil.getString(key),
                WidgetPosition::class.java
            )!!
        } catch (e: Exception) {
            e.printStackTrace()
            default
        }
    }

    fun prefsContainsString(key: String) = sharedPrefsUtil.contains(key)

    fun removeSavedString(key: String) {
        sharedPrefsUtil.remove(key)
    }

    fun isMicroNutrientsEnabled(): Boolean {
        // True only when a current user exists and its show_micronutrients equals 1.
        return getCurrentUser()?.show_micronutrients == 1
    }

    // Property-style access to the getters above, as the app's Kotlin code reads them.
    val currentUser: KIOUser? @JvmName("currentUserValue") get() = getCurrentUser()
    val viewAsClientUUID: String? @JvmName("viewAsClientUUIDValue") get() = getViewAsClientUUID()
    var weightUnit: String?
        @JvmName("weightUnitValue") get() = getWeightUnit()
        /**
         * Assigning null saves "kg".
         */
        @JvmName("weightUnitSet") set(value) = setWeightUnit(value ?: "kg")
    val lastUsername: String? @JvmName("lastUsernameValue") get() = getLastUsername()
    val devModeUUID: String? @JvmName("devModeUUIDValue") get() = getDevModeUUID()
    val devModeUserType: String? @JvmName("devModeUserTypeValue") get() = getDevModeUserType()
    val savedTimerValue: String? @JvmName("savedTimerValueValue") get() = getSavedTimerValue()
    val lastRestTimerValue: String? @JvmName("lastRestTimerValueValue") get() = getLastRestTimerValue()
    val restTimerValue: String? @JvmName("restTimerValueValue") get() = getRestTimerValue()
    val restTimerCustomSelectedValue: Int @JvmName("restTimerCustomSelectedValueValue") get() = getRestTimerCustomSelectedValue()
    val logWorkOutOnSaveTimerValue: String? @JvmName("logWorkOutOnSaveTimerValueValue") get() = getLogWorkOutOnSaveTimerValue()
    val restTimerSwitchStatus: Boolean @JvmName("restTimerSwitchStatusValue") get() = getRestTimerSwitchStatus()
    val overrideRestTimerSwitchStatus: Boolean @JvmName("overrideRestTimerSwitchStatusValue") get() = getOverrideRestTimerSwitchStatus()
    val notificationRestTimerSwitchStatus: Boolean @JvmName("notificationRestTimerSwitchStatusValue") get() = getNotificationRestTimerSwitchStatus()
    val isTimerOnly: Boolean @JvmName("isTimerOnlyValue") get() = getIsTimerOnly()
    val googleFitFieldsForSynchronization: Set<GoogleHealthConnectSynchronizeDataUI>?
        @JvmName("googleFitFieldsForSynchronizationValue") get() = getGoogleFitFieldsForSynchronization()
}
