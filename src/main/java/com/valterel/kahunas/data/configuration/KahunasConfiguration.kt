/*
 * Exposes build-time flags and copies override values from shared preferences onto a user object.
 * performDevModeActions reads the stored UUID and user type through the private getters, then
 * writes each one onto the user only when it is neither null nor empty.
 */
package com.valterel.kahunas.data.configuration

import com.valterel.kahunas.BuildConfig
import com.valterel.kahunas.base.KahunasCacheConstants
import com.valterel.kahunas.base.common.sharedprefs.SharedPrefsUtil
import com.valterel.kahunas.supportingFiles.model.KIOUser

class KahunasConfiguration(private val sharedPrefsUtil: SharedPrefsUtil) {

    val isDevMode = BuildConfig.isDevMode
    var isDebuggable: Boolean = false

    fun performDevModeActions(user: KIOUser) {
        val uuid = getDevModeUUID()
        val type = getDevModeUserType()
        // A null or empty stored value keeps user.uuid as it was.
        if (uuid.isNullOrEmpty().not()) {
            user.uuid = uuid
        }
        if (type.isNullOrEmpty().not()) {
            // The stored user type replaces the user's company field.
            user.company = type
        }
    }


    private fun getDevModeUUID() : String? {
        return sharedPrefsUtil.getString(KahunasCacheConstants.KEY_DevmodeUUID)
    }

    private fun saveDevModeUserUUID(uuid: String?) {
        sharedPrefsUtil.save(KahunasCacheConstants.KEY_DevmodeUUID, uuid)
    }

    private fun getDevModeUserType() : String? {
        return sharedPrefsUtil.getString(KahunasCacheConstants.KEY_DevmodeUsertype)
    }

    private fun saveDevModeUserType(userType: String?) {
        sharedPrefsUtil.save(KahunasCacheConstants.KEY_DevmodeUsertype, userType)
    }

}
