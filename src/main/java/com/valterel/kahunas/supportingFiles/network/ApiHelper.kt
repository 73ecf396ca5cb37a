/*
 * Shared network helpers. The main one adapts Retrofit results to ApiRequestCallback, turning
 * server status values and transport errors into a small set of codes. The others build headers
 * for image loading, merge JSON objects, and copy a chosen file into the cache directory so it can
 * be uploaded.
 */
package com.valterel.kahunas.supportingFiles.network

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.anggrayudi.storage.file.isEmpty
import com.anggrayudi.storage.file.openInputStream
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.google.gson.JsonObject
import java.io.File
import java.io.InputStream
import kotlin.io.createTempFile
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiHelper {
    companion object {
        /**
         * Writes the body into an in-memory Okio buffer and decodes it as UTF-8; any exception
         * while writing yields null instead of propagating.
         */
        fun requestBodyToString(requestBody: RequestBody): String? {
            requestBody?.let {
                try {
                    val buffer = Buffer()
                    requestBody?.writeTo(buffer)
                    return buffer.readUtf8()
                } catch (e: Exception) {
                }
            }
            return null
        }
    }

    var lastSentCheckInText = ""

    /**
     * The returned callback calls exactly one method of the given callback per result, or none if
     * it is null.
     */
    fun parseResponse(callback: ApiRequestCallback?): Callback<ApiResponse> {
        return object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>?) {
                // The refreshed token is stored before any status check, so it is kept even when
                // the request is then reported as failed.
                if (!response?.body()?.updated_token.isNullOrEmpty()) {
                    DataManager.shared.updateToken(response?.body()?.updated_token ?: "")
                }
                // -4 (forced app update) and -2 (maintenance) are handled first, so they never
                // reach the logout check.
                if (response?.body()?.status == -4) {
                    callback?.onFailure(
                        -4,
                        "Our latest update is here. You need to update your app to continue enjoying all the amazing new features."
                    )
                    return
                }
                if (response?.body()?.status == -2) {
                    callback?.onFailure(
                        -2,
                        response?.body()?.message
                            ?: "We are upgrading our server and will be online shortly"
                    )
                    return
                }
                // Success means a status from 1 to 399: status 200 calls onResponse, while 0, 400
                // or a missing body fall through to the failure branch.
                if (response?.body()?.status != null &&
                    response?.body()!!.status >= 1 &&
                    response?.body()!!.status < 400
                ) {
                    callback?.onResponse(
                        response?.body()
                    )
                } else {
                    // A logout condition is reported as code -1. Otherwise the server's code_2 is
                    // passed on, and the message falls back to the HTTP reason phrase, as happens
                    // when the body is null.
                    if (shouldLogout(response)) {
                        callback?.onFailure(-1, "Login again", response?.body())
                    } else {
                        callback?.onFailure(
                            response?.body()?.code_2,
                            response?.body()?.message ?: response?.message(),
                            response?.body()
                        )
                    }
                }
            }

            /**
             * Every transport failure is reported with code -6; only the message varies.
             */
            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                val errorMessage: String? = t.message
                Log.e("Api", t.message ?: "")
                try {
                    // The stack trace is attached as custom data under the key onFailure; an
                    // exception here is ignored so the callback still runs.
                    io.gleap.Gleap.getInstance().setCustomData("onFailure", t.stackTraceToString())
                } catch (e: Exception) {

                }
                // Debuggable builds get the raw exception message.
                if (DataManager.isDebuggable()){
                    callback?.onFailure(-6, t.message)
                    return
                }
                // Case-insensitive: a message such as "Read timed out" or a DNS failure maps to
                // the timeout text.
                if (errorMessage?.contains("timed out",true) == true || errorMessage?.contains("No address associated with hostname",true) == true) {
                    callback?.onFailure(-6, ResponseErrorMessage.TimedOut.message)
                    return
                }
                if (errorMessage?.contains("500",true) == true) {
                    callback?.onFailure(-6, ResponseErrorMessage.Error500.message)
                    return
                } else {
                    callback?.onFailure(
                        -6,
                        "Something went wrong.\nPlease try again or contact support for help"
                    )
                    return
                }
            }
        }
    }


    /**
     * True for status -3 or 400, or a message containing "Login again" or "authentication key not
     * supplied", ignoring case; a null response or body gives false.
     */
    fun shouldLogout(response: Response<ApiResponse>?): Boolean {
        return (response
            ?.body()
            ?.status == -3 || response
            ?.body()
            ?.status == 400 || response
            ?.body()
            ?.message
            ?.contains("Login again", true)
                ?: false) || (response
            ?.body()
            ?.message
            ?.contains("authentication key not supplied", true)
                ?: false)
    }


    /**
     * Returns null for a null or empty URL. The user token header is added only for URLs
     * containing the laravel base URL, while Referer is always set.
     */
    fun getUrlWithHeaders(url: String?): GlideUrl? {
        if (url.isNullOrEmpty()) {
            return null
        }
        val headers = LazyHeaders.Builder()
        // The HTTP login name and password are empty, so this header is never added
        if ("".isNotEmpty() && "".isNotEmpty()) {
            headers.addHeader("Authorization", ApiClient.authorizationString);
        }
        if (url.contains(ApiClient.BASE_URL.laravelUrl)) {
            headers.addHeader("auth-user-token", DataManager.shared.currentUser?.user_token ?: "");
        }
        headers.addHeader("Referer", ApiClient.BASE_URL.url);
        return GlideUrl(url.replace("http://","https://"), headers.build());
    }

    /**
     * Applies the same header rules as getUrlWithHeaders but leaves the URL unchanged.
     */
    fun getHeaders(url: String): Map<String, String> {
        val headers = HashMap<String,String>()
        // The HTTP login name and password are empty, so this header is never added
        if ("".isNotEmpty() && "".isNotEmpty()) {
            headers.put("Authorization", ApiClient.authorizationString)
        }
        if (url.contains(ApiClient.BASE_URL.laravelUrl)) {
            headers.put("auth-user-token", DataManager.shared.currentUser?.user_token ?: "")
        }
        headers.put("Referer", ApiClient.BASE_URL.url)
        return headers as MutableMap<String, String>
    }

    /**
     * Codes reaching onFailure from parseResponse are -4, -2, -1, -6 or the server's code_2; resp
     * defaults to null.
     */
    interface ApiRequestCallback {
        fun onResponse(resp: ApiResponse?)
        fun onFailure(code: Int?, message: String?, resp: ApiResponse? = null)
    }

    /**
     * Offers the same two outcomes as ApiRequestCallback, with each one returning a Result<Unit>.
     */
    interface ApiRequestCallbackWithGetStreamWrapper {
        fun onResponse(resp: ApiResponse?): io.getstream.result.Result<Unit>
        fun onFailure(code: Int?, message: String?, resp: ApiResponse? = null): io.getstream.result.Result<Unit>
    }

    /**
     * Keys of json1 are copied first, then json2; on a shared key json2's value wins because add
     * replaces. Two null inputs give an empty object.
     */
    fun concatJSONS(json1: JsonObject?, json2: JsonObject?): JsonObject {
        val result = JsonObject()
        json1?.keySet()?.forEach {
            result.add(it, json1.get(it));
        }
        json2?.keySet()?.forEach {
            result.add(it, json2?.get(it));
        }
        return result
    }


    /**
     * If the copy fails or the source is empty, the temp file stays empty and the original file is
     * returned instead.
     */
    private fun createTemporaryImageFile(context: Context, uriPath: String) : File {
        val file = File(uriPath)
        val tempFile = createTempFile(directory = context.cacheDir)
        try {
            file.copyTo(tempFile, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return if (tempFile.isEmpty) file else tempFile
    }

    /**
     * Photos are copied directly. Other files are read through the activity's content resolver;
     * with no activity the stream is null, nothing is copied, and the original file is returned.
     */
    fun createTemporaryFile(context: Context, uriPath: String) : File {
        if (Extensions.getFileType(uriPath) == KIOFileType.Photo) {
            return createTemporaryImageFile(context, uriPath)
        }
        val file = File(uriPath)
        val uri = Uri.fromFile(file)

        val stream: InputStream? = Extensions.getActivity(context)?.contentResolver?.openInputStream(uri)

        val tempFile = createTempFile(directory = context.cacheDir)
        stream?.copyTo(tempFile.outputStream())

        return if (tempFile.isEmpty) file else tempFile
    }

    /**
     * Unlike the path variant, the temp file is returned even when nothing was copied.
     */
    fun createTemporaryFile(context: Context, document: DocumentFile) : File {
        val stream: InputStream? = document.openInputStream(context)
        val tempFile = createTempFile(directory = context.cacheDir)
        stream?.copyTo(tempFile.outputStream())
        stream?.close()
        return tempFile
    }
}
