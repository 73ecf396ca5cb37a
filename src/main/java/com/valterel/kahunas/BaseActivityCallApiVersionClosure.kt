/*
 * Sets the global DataManager.useOldApi flag from the API-version request. A response with data
 * enables the new API only when its workout_rebuild value is 1. A response without data, or any
 * failure, forces the old API.
 */
package com.valterel.kahunas

import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import org.json.JSONObject

class BaseActivityCallApiVersionClosure internal constructor() : ApiHelper.ApiRequestCallback {
    override fun onResponse(response: ApiResponse?) {
        if (response?.data != null) {
            val feature = Gson().toJson(response)

            val jsonFeature = feature?.let { JSONObject(it) }

            // The whole response is serialized back with Gson and re-parsed, so this reads
            // data.workout_rebuild. A value of 1 gives useOldApi false; 0, 2 or a missing key
            // (default 0) gives true.
            DataManager.useOldApi = jsonFeature?.optJSONObject("data")?.optInt("workout_rebuild", 0) != 1
        } else {
            DataManager.useOldApi = true

            println("USE_OLD_API " + DataManager.useOldApi)
        }
    }

    override fun onFailure(code: Int?, errorMessage: String?, errorResponse: ApiResponse?) {
        DataManager.useOldApi = true
    }

}
