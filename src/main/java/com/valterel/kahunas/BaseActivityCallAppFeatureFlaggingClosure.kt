/*
 * Applies the feature-flag response to global DataManager switches. Gson parses the response data
 * into FeatureFlagging, and each flag sets one switch. A null body or missing feature_flags leaves
 * every switch unchanged.
 */
package com.valterel.kahunas

import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.FeatureFlagging
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

class BaseActivityCallAppFeatureFlaggingClosure internal constructor() : ApiHelper.ApiRequestCallback {
    override fun onResponse(response: ApiResponse?) {
        if (response?.data != null) {
            val featureFlagging: FeatureFlagging? = Gson().fromJson(response.data, FeatureFlagging::class.java)
            featureFlagging?.let { flagging ->
                flagging.feature_flags?.let { flags ->
                    DataManager.useOldAPINutrition = flags.enable_new_nutrition?.enabled == false
                    // For the three switches from here on, a missing flag or a null enabled counts
                    // as off.
                    DataManager.useNewChat = flags.enable_getstream_chat?.enabled ?: false
                    DataManager.enableGroupChat = flags.enable_group_chat?.enabled ?: false
                    DataManager.enableCheckInReply = flags.enable_reply_message?.enabled ?: false
                }
            }
        }
    }

    override fun onFailure(code: Int?, errorMessage: String?, errorResponse: ApiResponse?) {
        // On failure only new chat is turned off, through a DataManager method rather than the
        // field; the other switches keep their earlier values.
        DataManager.shared.updateUseNewChat(false)
    }
}
