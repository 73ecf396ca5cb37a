/*
 * Handles the result of one video upload. On a non-empty path, it stores the path in the shared
 * map under the given name and calls form.checkSubmitVideos again with the same map and callback,
 * so videos are handled one after another. Otherwise it ends the chain by passing the map and an
 * error message to the callback.
 */
package com.valterel.kahunas.supportingFiles.model

import android.content.Context
import com.valterel.kahunas.supportingFiles.network.ApiClient
import okhttp3.RequestBody

internal class KIOCheckInFormCheckSubmitVideosClosure1x1x1x1(
    private val map: HashMap<String, RequestBody>,
    private val name: String,
    private val form: KIOCheckInForm,
    private val context: Context,
    private val resultCallback: (HashMap<String, RequestBody>, String?) -> Unit
) : (String?, String?) -> Unit {
    override fun invoke(path: String?, message: String?) {
        if (!path.isNullOrEmpty()) {
            // Store the uploaded path and continue with the remaining videos
            map[name] = with(ApiClient) { path.toRequestBody() }
            form.checkSubmitVideos(context = context, map, resultCallback)
        } else {
            resultCallback(
                map,
                "There was a problem uploading the video file.\n\n".plus(
                    message
                )
            )
        }
    }
}
