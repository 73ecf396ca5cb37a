/*
 * Keeps the per-library access keys in memory and in the saved preferences. It uploads a video in
 * two requests on a background thread: a JSON POST creates the video and returns its guid, then a
 * PUT sends the file's bytes to that guid. Both requests carry the library's AccessKey header.
 * Progress goes to the single listener, and the result goes to completion on the main thread.
 */
package com.valterel.kahunas.supportingFiles

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.valterel.kahunas.BuildConfig
import com.valterel.kahunas.base.KahunasCacheConstants
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * Uploads videos to the Bunny Stream libraries (create the video, then PUT its bytes) with the
 * library keys the server hands out at sign-in, which are kept in the preferences.
 */
class KIOBunnyUploadManager {

    /**
     * Filled by getBunnyKeys or saveBunnyKeys; until one of them runs, every lookup finds nothing.
     */
    private var keys: List<BunnyLibraryAccess?> = emptyList()
    private var listener: BunnyUploadingProgressListener? = null
    private val client = OkHttpClient.Builder().readTimeout(3, TimeUnit.MINUTES).writeTimeout(3, TimeUnit.MINUTES).build()

    /** Loads the keys saved by the last sign-in or profile refresh (none before the first one). */
    fun getBunnyKeys() {
        val json = DataManager.shared.getSavedString(KahunasCacheConstants.KEY_BunnyLibAccess) ?: return
        // When nothing is saved, the early return keeps the current list; unreadable JSON leaves
        // no keys instead of throwing.
        keys = try {
            Gson().fromJson(json, object : TypeToken<List<BunnyLibraryAccess?>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun saveBunnyKeys(newValue: ArrayList<BunnyLibraryAccess?>) {
        keys = newValue
        DataManager.shared.saveString(Gson().toJson(newValue), KahunasCacheConstants.KEY_BunnyLibAccess)
    }

    fun getAccess(library: BunnyLibrary): BunnyLibraryAccess? =
        keys.firstOrNull { it?.library_name.equals(library.libraryName, ignoreCase = true) }

    /** The AccessKey header for requests to this library; empty when no key was received. */
    fun getApiKey(library: BunnyLibrary): String = getAccess(library)?.api_key ?: ""

    /**
     * Only one listener is held at a time: a new one replaces the last, and null stops progress
     * reports.
     */
    fun setListener(listener: BunnyUploadingProgressListener?) {
        this.listener = listener
    }

    /**
     * Uploads the attachment's video off the main thread. completion gets the new video's guid,
     * or null and the reason, on the main thread.
     */
    fun sendVideo(
        context: Context,
        attachment: KIOAttachment,
        library: BunnyLibrary,
        title: String?,
        completion: (String?, String?) -> Unit,
    ) {
        val main = Handler(Looper.getMainLooper())
        val access = getAccess(library)
        val libraryId = access?.library_id
        val path = attachment.miMedia?.mediaPath ?: attachment.mediaPath
        // This early failure calls completion straight away on the caller's thread, not through
        // the main handler.
        if (libraryId.isNullOrEmpty() || path.isEmpty()) {
            completion(null, "No video library access")
            return
        }
        thread {
            val result: Pair<String?, String?> = try {
                val file = ApiHelper().createTemporaryFile(context, path)
                val base = BuildConfig.SERVER_URL + "bunny/library/" + libraryId + "/videos"
                // The title falls back to the attachment's file name, then to the temporary file's
                // name.
                val create = JsonObject().apply { addProperty("title", title ?: attachment.getFileName().ifEmpty { file.name }) }
                val guid = call(Request.Builder().url(base)
                    .post(create.toString().toRequestBody("application/json".toMediaType())), access)
                    ?.get("guid")?.asString
                if (guid == null) {
                    null to "The video could not be created"
                } else {
                    // Only the PUT's status matters here: a failure throws and fails the whole
                    // upload.
                    call(Request.Builder().url("$base/$guid").put(ProgressBody(file) { progress(library, it) }), access)
                    guid to null
                }
            } catch (e: Exception) {
                // Any failure, including an HTTP error whose message is the response body, yields
                // a null guid and the message.
                null to e.message
            }
            // Progress is reset to 0 after success and failure alike, on this background thread,
            // before completion is posted.
            progress(library, 0f)
            main.post { completion(result.first, result.second) }
        }
    }

    /**
     * Runs the request synchronously, so it must stay off the main thread; use closes the
     * response. A non-success status throws with the body text or "HTTP <code>". A success returns
     * the body parsed as a JSON object, or null when there is no body.
     */
    private fun call(builder: Request.Builder, access: BunnyLibraryAccess): JsonObject? {
        val request = builder.header("AccessKey", access.api_key ?: "").header("Accept", "application/json").build()
        client.newCall(request).execute().use { response ->
            val body = response.body?.string()
            if (!response.isSuccessful) throw IllegalStateException(body ?: "HTTP ${response.code}")
            return body?.let { Gson().fromJson(it, JsonObject::class.java) }
        }
    }

    /**
     * Called on the upload thread, so a listener that touches views must switch to the main thread
     * itself.
     */
    private fun progress(library: BunnyLibrary, value: Float) {
        listener?.setProgress(value, library)
    }

    /** The file's bytes, reporting the share written so far. */
    private class ProgressBody(private val file: File, private val onProgress: (Float) -> Unit) : RequestBody() {
        override fun contentType(): MediaType = "application/octet-stream".toMediaType()

        override fun contentLength(): Long = file.length()

        override fun writeTo(sink: BufferedSink) {
            // Kept at least 1 so that an empty file cannot divide by zero. Example: a 204800-byte
            // file sent in 65536-byte chunks reports 0.32, 0.64, 0.96, then 1.0.
            val total = file.length().coerceAtLeast(1)
            var written = 0L
            file.inputStream().use { input ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    sink.write(buffer, 0, read)
                    written += read
                    onProgress(written.toFloat() / total)
                }
            }
        }
    }

    companion object {
        /**
         * Renames the property getter for Java so that it does not clash with getShared() below;
         * Java callers get both sharedInstance() and getShared().
         */
        @get:JvmName("sharedInstance")
        val shared = KIOBunnyUploadManager()

        fun getShared() = shared
    }
}
