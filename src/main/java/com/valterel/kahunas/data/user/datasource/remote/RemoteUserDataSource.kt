/*
 * Talks to the user web service and turns its responses into domain results while keeping the
 * locally stored user in step. Each public call builds a cold flow that emits one service response
 * and passes it to apiResponseAsEither with a mapper, so no request goes out until the flow is
 * collected. Login and profile fetch chain several requests and merge their JSON data with
 * concatJSONS. They also save the Bunny keys and register the push token, then emit the merged
 * response, which the mapper saves as a user. Settings and profile updates take their credentials
 * from the stored current user, and the water unit and profile edits start a background profile
 * refresh.
 */
package com.valterel.kahunas.data.user.datasource.remote

import android.util.Log
import com.valterel.kahunas.base.addRequestBody
import com.valterel.kahunas.base.apiResponseAsEither
import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.base.toRequest
import com.valterel.kahunas.data.configuration.KahunasConfiguration
import com.valterel.kahunas.data.mapper.ClientGraphDataMapper
import com.valterel.kahunas.data.mapper.TimeZoneMapper
import com.valterel.kahunas.data.mapper.UserMapper
import com.valterel.kahunas.data.user.UserService
import com.valterel.kahunas.data.user.datasource.local.LocalUserDataSourceImpl
import com.valterel.kahunas.dtos.graph.ClientGraphData
import com.valterel.kahunas.dtos.graph.GetClientGraphParams
import com.valterel.kahunas.dtos.login.LoginParams
import com.valterel.kahunas.dtos.profile.ProfileParams
import com.valterel.kahunas.supportingFiles.BunnyLibraryAccess
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOTimezone
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import okhttp3.RequestBody

/**
 * The settings, time zone and profile calls read credentials from localUserDataSourceImpl, so
 * login or fetchProfile must have saved a user first; with no saved user, company, uuid and token
 * go out as empty strings.
 */
class RemoteUserDataSource constructor(
    val userService: UserService,
    private val userMapper: UserMapper,
    private val clientGraphDataMapper: ClientGraphDataMapper,
    private val timeZoneMapper: TimeZoneMapper,
    private val localUserDataSourceImpl:LocalUserDataSourceImpl,
    private val kahunasConfiguration: KahunasConfiguration,
) {
    /**
     * Passes the graph parameters straight to the service in one request, sending the chart type
     * as data.dataType.type; clientGraphDataMapper builds the list.
     */
    fun getClientGraphData(data: GetClientGraphParams): Flow<Either<ErrorEntity, ArrayList<ClientGraphData>>> {
        return apiResponseAsEither(
            flow {
                emit(
                    userService.clientGraphData(
                        data.dataType.type,
                        data.userType,
                        data.userUuid,
                        data.token,
                        data.startDate,
                        data.endDate
                    )
                )
            },
            clientGraphDataMapper::mapToDomainModel
        )
    }

    //region login
    fun login(data: LoginParams): Flow<Either<ErrorEntity, KIOUser>> {
        return  apiResponseAsEither(
            flow {
                var loginResponse = userService.login(
                    data.email,
                    data.password,
                    data.user_device_key,
                    data.timezone)

                // Login data that is an empty JSON array is emitted unchanged, skipping the
                // profile and client-detail requests and the token and key side effects.
                if (loginResponse.body()?.data is JsonArray && (loginResponse.body()?.data as JsonArray).isEmpty()){
                    emit(loginResponse)
                }else {
                    // The user parsed from the login response supplies company, uuid and token for
                    // the follow-up calls, and any missing value becomes an empty string.
                    val user = userMapper.mapToDomainModel((loginResponse))
                    val profileResponse = userService.profile(
                        user.company ?: "",
                        user.uuid ?: "", user.user_token ?: "",
                        data.timezone
                    )
                    // Login fields go in first, so any key present in both responses takes the
                    // profile value.
                    var mergedData = concatJSONS(
                        loginResponse.body()?.data?.asJsonObject,
                        profileResponse.body()?.data?.asJsonObject
                    )
                    if (user.isClient()) {
                        // Stored in the profile body before client details are requested, so the
                        // second merge starts from the login plus profile data.
                        profileResponse.body()?.data = mergedData
                        val detailResponse = userService.clientDetails(
                            user.uuid ?: "",
                            user.company ?: "",
                            user.uuid ?: "",
                            user.user_token ?: ""
                        )
                        // For a client, client-detail fields overwrite matching keys from the
                        // login and profile data.
                        mergedData = concatJSONS(
                            profileResponse.body()?.data?.asJsonObject,
                            detailResponse.body()?.data?.asJsonObject
                        )
                    }
                    profileResponse.body()?.data = mergedData
                    // The merged response is mapped here only to register the push token; the
                    // mapper below builds the saved user again from the same response.
                    updatePushToken(userMapper.mapToDomainModel(profileResponse))
                    saveBunnyCdnKeys(profileResponse.body())
                    emit(profileResponse)
                }
            },
        {
            // Receives the emitted merged response and stores it as the current user, replacing
            // any earlier one.
            val kioUser = userMapper.mapToDomainModel(it)
            localUserDataSourceImpl.saveCurrentUser(kioUser)
            kioUser
        }
    )
    }
    //endregion

    //region fetchProfile
    fun fetchProfile(): Flow<Either<ErrorEntity, KIOUser>> {
        return apiResponseAsEither(
            flow {
                // The flag picks which stored user to refresh and is read again in the mapper to
                // choose where to save; if it changes between the two reads, the result lands in
                // the other slot.
                val user =
                    if (DataManager.shared.shouldGiveVisitedClientUser()) localUserDataSourceImpl.getVisitedClientUser()
                    else localUserDataSourceImpl.getCurrentUser()

                 // Sends the device's default time zone id, not a zone stored on the user.
                 var DefaultProfile  =userService.profile(
                     user?.company ?: "",
                     user?.uuid ?: "", user?.user_token ?: "",
                     TimeZone.getDefault().id
                 );

                // Starts from the stored user serialized by Gson, so fields kept only locally
                // survive, while server profile fields replace any with the same key.
                var defaultProfileData = concatJSONS(
                     JsonParser.parseString(Gson().toJson(user)).asJsonObject,
                     DefaultProfile.body()?.data?.asJsonObject
                 )

                 // Client details are fetched only for a non-null client user and are merged over
                 // the profile data, as in login.
                 if (user!=null && user.isClient()){
                     DefaultProfile.body()?.data = defaultProfileData

                     var clientDetailsResponse =  userService.clientDetails(user.uuid ?: "",
                         user.company ?: "",
                         user.uuid ?: "",
                         user.user_token ?: "")

                      defaultProfileData = concatJSONS(
                         DefaultProfile.body()?.data?.asJsonObject,
                         clientDetailsResponse.body()?.data?.asJsonObject
                     )
                 }
                DefaultProfile.body()?.data = defaultProfileData
                // Unlike login, this saves the Bunny keys before the push token update.
                saveBunnyCdnKeys(DefaultProfile.body())
                updatePushToken(userMapper.mapToDomainModel(DefaultProfile))
                emit(DefaultProfile)

            },
            {
                // Example: with a visited client active, the refreshed user goes to the visited
                // slot and the current user stays untouched.
                val kioUser = userMapper.mapToDomainModel(it)
                if (DataManager.shared.shouldGiveVisitedClientUser())
                    localUserDataSourceImpl.saveVisitedClientUser(kioUser)
                else localUserDataSourceImpl.saveCurrentUser(kioUser)
                kioUser
            }
        )
    }


    /**
     * Reads the "bunny" array from the response data and replaces the stored Bunny keys with its
     * entries.
     */
    private fun saveBunnyCdnKeys(response: ApiResponse?) {
        // Null data, or a missing or non-array "bunny" entry, ends in an exception caught here, so
        // the keys saved earlier stay in place.
        try {
            val gson = Gson()
            val bunnyDataResponse =
                response?.data?.asJsonObject?.getAsJsonArray("bunny")

            val bunnyAccessKeyStrings =
                gson.fromJson(
                    bunnyDataResponse,
                    Array<BunnyLibraryAccess>::class.java
                ).asList()

            localUserDataSourceImpl.saveBunnyKeys(ArrayList(bunnyAccessKeyStrings))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the keys of json1, then json2, into a new object, and JsonObject.add replaces an
     * existing key, so json2 wins. Example: {a:1,b:2} and {b:3,c:4} give {a:1,b:3,c:4}. A null
     * argument is skipped, and two nulls give an empty object.
     */
    private fun concatJSONS(json1: JsonObject?, json2: JsonObject?): JsonObject {
        val toReturn = JsonObject()
        if (json1!=null) {
            json1.keySet().forEach { key -> toReturn.add(key, json1.get(key)) }
        }
        if (json2!=null) {
            json2.keySet().forEach { key -> toReturn.add(key, json2.get(key)) }
        }
        return toReturn
    }
//endregion

    fun updateTimeZone(timezone: String): Flow<Either<ErrorEntity, BaseUseCase.None>> {
        // The user is read when this method runs, not when the flow is collected, so a user saved
        // in between is not used by this request.
        val currentUser = localUserDataSourceImpl.getCurrentUser()
        return apiResponseAsEither(
            flow {
                emit(  userService.updateTimeZone("setting",
                    timezone,currentUser?.company ?:"",
                    currentUser?.uuid ?:"",
                    currentUser?.user_token ?:""))
            },
            RemoteUserDataSourceUpdateTimeZoneClosure2
        )
    }

    fun updateWaterLevelUnit(userUnit: String): Flow<Either<ErrorEntity, BaseUseCase.None>> {
        // Same pattern as updateTimeZone, with credentials captured at call time.
        val currentUser = localUserDataSourceImpl.getCurrentUser()
        return apiResponseAsEither(
            flow {
                emit(  userService.updateWaterLevelUnit("setting",
                    userUnit,currentUser?.company ?:"",
                    currentUser?.uuid ?:"",
                    currentUser?.user_token ?:""))
            },
            {
                // fetchProfile() builds a cold Flow, so it is collected on an IO scope to refetch the user.
                fetchProfile().launchIn(CoroutineScope(Dispatchers.IO))
                // The refresh runs detached, so None comes back before the refreshed user is
                // saved, and a refresh error never reaches this caller.
                BaseUseCase.None()
            }
        )
    }

    fun getTimezone(): Flow<Either<ErrorEntity, ArrayList<KIOTimezone>>> {
        val currentUser = localUserDataSourceImpl.getCurrentUser()
        return apiResponseAsEither(
            flow {
                // Requests the time zone list with the stored user's credentials, and
                // timeZoneMapper builds the result list.
                emit(userService.timezone(currentUser?.company ?: "",
                         currentUser?.uuid ?: "",
                         currentUser?.user_token ?: ""
                ))
            },
            timeZoneMapper::mapToDomainModel
        )
    }

    fun updatePushToken(user: KIOUser) {
        // don't update the push token in debug mode or while a visited client user is set
        if(!kahunasConfiguration.isDebuggable && localUserDataSourceImpl.getVisitedClientUser() == null){
            try {
                // The token arrives asynchronously, so this method returns before the listener
                // runs, and the catch covers only errors thrown while the request starts.
                val FCM: FirebaseMessaging = FirebaseMessaging.getInstance()
                FCM.token
                    .addOnCompleteListener { task: Task<String?> ->
                        if (!task.isSuccessful) {
                            Log.w("FCM", "getInstanceId failed", task.exception)
                            return@addOnCompleteListener
                        }
                        // Get new FCM registration token
                        DataManager.setFcmToken(task.result ?: "")

                        // region CoroutineScope
                        CoroutineScope(Dispatchers.IO).launch(
                            block = RemoteUserDataSourceUpdatePushTokenClosure1x1(this@RemoteUserDataSource, user)
                        )
                        // endregion
                    }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

    fun updateProfile(params: ProfileParams): Flow<Either<ErrorEntity, BaseUseCase.None>> {
        // All form parts, credentials included, are built at call time, so later changes to the
        // stored user or to params do not affect this request.
        val user = localUserDataSourceImpl.getCurrentUser()

        val profileUserData: HashMap<String, RequestBody> = HashMap()
        addRequestBody(profileUserData, "user_device", "android")
        addRequestBody(profileUserData, "user_type", user?.company)
        addRequestBody(profileUserData, "user_uuid", user?.uuid)
        addRequestBody(profileUserData, "token", user?.user_token)
        addRequestBody(profileUserData, "tab", "profile")

        addRequestBody(profileUserData, "first_name", params.firstsName)
        addRequestBody(profileUserData, "last_name", params.lastName)
        addRequestBody(profileUserData, "phone", params.phone)

        // The avatar part is added only for a non-empty path to an existing file; otherwise only
        // the text fields are sent.
        if (!params.avatar.isNullOrEmpty() && File(params.avatar).exists()) {
            val file = File(params.avatar)
            profileUserData["profile_avatar\"; filename=\"avatar.png\" "] =
                file.toRequest()
        }

        return apiResponseAsEither(
            flow {
                emit(userService.updateProfile(profileUserData))

            },
            {
                // As above, the returned Flow is collected on an IO scope.
                fetchProfile().launchIn(CoroutineScope(Dispatchers.IO))
              // As in updateWaterLevelUnit, the profile refresh is not awaited before None is
              // returned.
              BaseUseCase.None()
            }
        )
    }

}
