/*
 * Holds the signed-in user and a visited client in memory, each stored as Gson JSON in shared
 * preferences under its own key. getCurrentUser loads the cached JSON on first use, keeps it in
 * memory and pushes its token to DataManager. saveCurrentUser writes memory, token and
 * preferences, then registers the user as a contact with Gleap. The visited client is saved to
 * both stores, but removeVisitedClientUser clears only memory, so a later getVisitedClientUser
 * reads it back from preferences.
 */
package com.valterel.kahunas.data.user.datasource.local

import com.valterel.kahunas.base.KahunasCacheConstants
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.base.common.sharedprefs.SharedPrefsUtil
import com.valterel.kahunas.data.configuration.KahunasConfiguration
import com.valterel.kahunas.supportingFiles.BunnyLibraryAccess
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOBunnyUploadManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.gson.Gson
import io.gleap.Gleap
import io.gleap.GleapSessionProperties
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import java.util.ArrayList

class LocalUserDataSourceImpl(
    private val sharedPrefsUtil: SharedPrefsUtil,
    private val kahunasConfiguration: KahunasConfiguration,
) {
    /**
     * Stays null until saveCurrentUser or getCurrentUser fills it, and the Flow getter only reads
     * it.
     */
    private var currentUser: KIOUser? = null
    private var visitedUser: KIOUser? = null

    fun getCurrentUserFLow(): Flow<Either<ErrorEntity, KIOUser>> = flow {
        // When the cache is empty, the flow emits an Error value and does not throw.
        if (currentUser != null) emit(Either.Result(currentUser!!))
        else {
            val cachedUser = sharedPrefsUtil.getString(KahunasCacheConstants.KEY_CurrentUser)
            if (cachedUser == null) emit(Either.Error(ErrorEntity.VisitedClientIsNotAvailable))
            else {
                // The decoded user is emitted but not stored in currentUser, so each collection
                // decodes again until getCurrentUser or saveCurrentUser sets it; Gson throws on
                // malformed JSON.
                val user = Gson().fromJson(cachedUser, KIOUser::class.java)
                if (kahunasConfiguration.isDevMode) kahunasConfiguration.performDevModeActions(user)
                kahunasConfiguration.isDebuggable
                // A missing token becomes an empty auth key.
                DataManager.setAuthKey(user.user_token ?: "")
                emit(Either.Result(user))
            }
        }
    }

    /**
     * Returns null only when neither memory nor preferences hold a user.
     */
    fun getCurrentUser(): KIOUser? {
        if (currentUser == null) {
            val cachedUser = sharedPrefsUtil.getString(KahunasCacheConstants.KEY_CurrentUser)
            if (cachedUser != null) {
                val user = Gson().fromJson(cachedUser, KIOUser::class.java)
                if (kahunasConfiguration.isDevMode) kahunasConfiguration.performDevModeActions(user)
                currentUser = user
                DataManager.setAuthKey(currentUser?.user_token ?: "")
            }
        }
        kahunasConfiguration.isDebuggable
        return currentUser
    }

    /**
     * Checks only memory, so a client that exists only in preferences gives an Error until
     * getVisitedClientUser has loaded it.
     */
    fun getVisitedClientUserFLow(): Flow<Either<ErrorEntity, KIOUser>> = flow {
        if (visitedUser != null) emit(Either.Result(visitedUser!!))
        else emit(Either.Error(ErrorEntity.VisitedClientIsNotAvailable))
    }

    fun getVisitedClientUser(): KIOUser? {
        if (visitedUser == null) {
            val visitedClient = sharedPrefsUtil.getString(key = KahunasCacheConstants.KEY_VisitedUser)
            if (visitedClient != null) {
                visitedUser = Gson().fromJson(visitedClient, KIOUser::class.java)
            }
        }
        return visitedUser
    }

    fun saveVisitedClientUser(visitedClient: KIOUser) {
        // Writes preferences first, so the client survives removeVisitedClientUser and an app
        // restart.
        sharedPrefsUtil.save(KahunasCacheConstants.KEY_VisitedUser, Gson().toJson(visitedClient))
        visitedUser = visitedClient
    }

    fun removeVisitedClientUser() {
        // The preferences entry stays in place.
        visitedUser = null
    }

    fun removeCurrentUser() {
        // Clears memory and the cached JSON but leaves DataManager's auth key as it was set.
        currentUser = null
        sharedPrefsUtil.remove(KahunasCacheConstants.KEY_CurrentUser)
    }


    fun saveBunnyKeys(newValue: ArrayList<BunnyLibraryAccess?>) {
        KIOBunnyUploadManager.shared.saveBunnyKeys(newValue)
    }

    fun saveCurrentUser(user: KIOUser) {
        currentUser = user
        DataManager.setAuthKey(user.user_token ?: "")
        sharedPrefsUtil.save(KahunasCacheConstants.KEY_CurrentUser, Gson().toJson(user))
        // Runs unless the app is both debuggable and in dev mode. For example, debuggable true and
        // dev mode false gives !true || !false, which is true, so the Gleap block runs.
        if (!kahunasConfiguration.isDebuggable || !kahunasConfiguration.isDevMode) {
            try {
                var gSession = GleapSessionProperties()
                gSession.email = user.email
                gSession.name = user.fullName
                gSession.phone = user.phone
                gSession.companyName = user.company
                gSession.userId = user.uuid
                var json = JSONObject()
                // With no application context, the App ID is an empty string and the App Version
                // value is null, and JSONObject.put with null drops that key.
                json.put("App ID", DataManager.getApplicationContext()?.packageName ?: "")
                json.put("App Version", DataManager.getApplicationContext()?.let { Extensions.getAppVersion(it) })
                json.put("System name", "Android")
                gSession.customData = json
                var gleap = Gleap.getInstance()
                // A user without a uuid is identified under the fixed id "no_uuid".
                gleap.identifyContact(user.uuid ?: "no_uuid", gSession)
            } catch (e: Exception) {
                // Failures are only printed, so the user already saved in memory and preferences
                // stays saved.
                e.printStackTrace()
            }
        }
    }

}
