/*
 * Holds the plan being created or edited and sends it, with any new attachments, to the server.
 * setCurrentPlanFromJson fills currentPlan, and getTags loads pages of tags into tagsCouch.
 * uploadPDFSimplePlan turns new attachments into multipart parts. For a plan that already has a
 * uuid, it uploads those parts first through uploadMedia; otherwise it goes straight to
 * uploadPlan. uploadPlan adds the plan's fields to the same map, then updates the plan when it has
 * a uuid or creates it from the map when it does not. Every path reports through a callback that
 * gets null on success and the server message on failure.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew

import android.content.Context
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.anggrayudi.storage.file.fullName
import com.anggrayudi.storage.file.mimeTypeByFileName
import com.anggrayudi.storage.file.openInputStream
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.TagsCouch
import com.valterel.kahunas.supportingFiles.newModels.Type
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

class EditPlanNewViewModel : ViewModel() {

    var forClient = false
    var type: Section? = null
    /**
     * Typed Any? but read as a WorkoutPlan everywhere here; any other value makes the upload paths
     * see a null plan and fall back to defaults.
     */
    var currentPlan: MutableLiveData<Any?> = MutableLiveData()
    var tagsCouch: MutableLiveData<TagsCouch?> = MutableLiveData()
    /**
     * Mixed list: only KIOAttachment entries whose isMediaPath is false are turned into upload
     * parts, and all other entries are skipped.
     */
    var attachments: ArrayList<Any> = arrayListOf()


    fun setCurrentPlanFromJson(string: String) {
        // Keeps the old plan's type so that JSON without a type does not clear it; if the old plan
        // had a type and the JSON has none, the new plan gets the old type.
        val previousType = (currentPlan.value as? WorkoutPlan)?.type
        val newPlan = Gson().fromJson(string, WorkoutPlan::class.java)
        newPlan.apply {
            type = newPlan.type ?: previousType
        }
        currentPlan.value = newPlan
    }


    fun getTags(search: String? = null, callback: (String?) -> Unit) {
        // Asks for the page and page size stored in the last result, defaulting to page 1 and 12
        // per page before any tags have loaded.
        ApiClient.getTags(
            tagsCouch.value?.pagination?.current_page ?: 1,
            tagsCouch.value?.pagination?.per_page ?: 12,
            search,
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    println("TAGS ${response?.data}")

                    // An empty JSON array means no tags, so an empty TagsCouch is stored; any
                    // other data is parsed as TagsCouch, and null data leaves tagsCouch null.
                    if (response?.data.toString() != "[]") {
                        val newData = response?.data?.let {
                            Gson().fromJson(
                                response?.data,
                                TagsCouch::class.java
                            )
                        }
                        tagsCouch.value = newData
                    } else {
                        tagsCouch.value = TagsCouch()
                    }
                    // Called after tagsCouch is set, so the caller sees the new tags when it runs.
                    callback(null)

                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    callback(message)
                }
            })
    }


    fun dellMedia(
        parentuuid: String, media: KIOAttachment, callback: (String?) -> Unit
    ) {

        // Only attachments already on the server (isMediaPath) are deleted, by their
        // mediaPathUUID; for any other attachment nothing is sent and the callback is not called.
        if (media.isMediaPath) {
            println("DEII_MEDIA ${media.mediaPath}")
            ApiClient.dellMedia(media.mediaPathUUID, parentuuid, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    callback(null)
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    callback(message)
                }
            })

        }
    }


    fun uploadPDFSimplePlan(context: Context, longDescRaw: String, callback: (String?) -> Unit) {
        val fileMap = HashMap<String, RequestBody>()

        var isMediaAttached = false


        // Builds one multipart part per new attachment, from either its media path or its
        // document, and sets isMediaAttached once any part is added. If reading one file throws,
        // the error is printed and only that file is skipped.
        fun fillMapWithAttachmentRequest() {
            attachments.forEach {
                val tempMedia = it as? KIOAttachment
                if (tempMedia != null && !tempMedia.isMediaPath) {
                    println("ITS_NEW_ATTACH ${tempMedia}")
                    tempMedia.miMedia?.let { media ->

                        media.mediaPath.let {
                            try {
                                val file = ApiHelper().createTemporaryFile(context, it)
                                val mimeTypEv = MimeTypeMap.getFileExtensionFromUrl(it)
                                // Any "mp3" in the guessed name becomes "m4a", so clip.mp3 is sent
                                // as clip.m4a.
                                val fileName = URLUtil.guessFileName(
                                    it, null, MimeTypeMap.getFileExtensionFromUrl(mimeTypEv)
                                ).replace("mp3", "m4a")
                                val mimeTypeMedia = ApiClient.getMimeType(mimeTypEv).toMediaType()
                                val requestFile: RequestBody = RequestBody.create(mimeTypeMedia, file)

                                // The key puts the file name after the attachments[] field name;
                                // two files with the same name give the same key, and the later
                                // one replaces the earlier.
                                fileMap["attachments[]\"; filename=\"$fileName\" "] = requestFile
                                isMediaAttached = true
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }


                    tempMedia.document?.let {
                        try {
                            val fileStream =
                                it.openInputStream(context) //open an InputStream
                            if (fileStream != null) {
                                // use closes the stream once the whole document has been read into
                                // memory; a document with no known MIME type gets a part with no
                                // media type.
                                val tempFile: RequestBody = fileStream.use { inputStream ->
                                    RequestBody.create(it.mimeTypeByFileName?.toMediaType(), inputStream.readBytes())
                                }
                                // Falls back to fullName when the document has no name.
                                val fileName: String = it.name ?: it.fullName
                                fileMap["attachments[]\"; filename=\"$fileName\" "] = tempFile
                                isMediaAttached = true
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }


            }

        }
        fillMapWithAttachmentRequest()
        val currentPlan1 = currentPlan.value as? WorkoutPlan
        // Only an existing plan (non-empty uuid) uploads new files separately first; a new plan
        // skips uploadMedia, and its file parts travel inside the create request that uploadPlan
        // builds.
        if (!currentPlan1?.uuid.isNullOrEmpty()) {
            println("GO_TO_UPLOAD_NEW_ATTACH $fileMap")
            if (isMediaAttached) {
                // Tells the media endpoint which plan the files belong to.
                fileMap["uuid"] = ApiClient.toRequestBody(currentPlan1?.uuid ?: "")

                uploadMedia(fileMap, longDescRaw, callback)

                fileMap.clear()
                println("CLEAR_THE_MAP $fileMap")

            } else {
                println("PLAN_NO_NEW_NO_NEW_MEDIA $fileMap")
                // With no new files, an existing plan goes straight to the update.
                uploadPlan(fileMap, longDescRaw, callback)
            }
        } else {
            println("PLAN_IS_NEW_GO_NEXT $fileMap")
            uploadPlan(fileMap, longDescRaw, callback)
        }


    }

    /**
     * Sends the file parts and, only on success, goes on to uploadPlan with the same map; on
     * failure the plan fields are not saved and the message goes to the callback.
     */
    private fun uploadMedia(
        fileMap: HashMap<String, RequestBody>, longDescRaw: String, callback: (String?) -> Unit
    ) {
        println("START_UPLOAR_NEW_ATTACH $fileMap")
        ApiClient.addMedia(fileMap, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {

                println("GO_TO_UPDATE_AFTER_UPLOAD_ATTACH")

                uploadPlan(fileMap, longDescRaw, callback)
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                callback(message)
            }


        })

    }


    private fun uploadPlan(
        fileMap: HashMap<String, RequestBody>, longDescRaw: String, callback: (String?) -> Unit
    ) {
        val currentPlan1 = currentPlan.value as? WorkoutPlan
        val type: Type? = currentPlan1?.type
        val uuid: String? = currentPlan1?.uuid
        val title: String? = currentPlan1?.title
        val tags: List<String?>? = currentPlan1?.tags
        val shortDesc: String? = currentPlan1?.short_desc
        val longDesc: String? = currentPlan1?.long_desc


        println("ATTACHMENTS $type || $uuid || $title || $tags || $shortDesc || $longDesc || $attachments")


        fileMap.apply {
            // Uses type id 2 when the plan has no type, here and in the update call below.
            this["type"] = ApiClient.toRequestBody((currentPlan1?.type?.id ?: "2").toString())
            this["title"] = ApiClient.toRequestBody(currentPlan1?.title ?: "")
            this["tags"] = ApiClient.toRequestBody(currentPlan1?.tags?.joinToString(","))
            this["short_desc"] = ApiClient.toRequestBody(currentPlan1?.short_desc)
            // The long description comes from longDescRaw, not from the plan.
            this["long_desc"] = ApiClient.toRequestBody(longDescRaw)
        }

        println("MAP_OF_REQUEST $fileMap")

        // An existing plan is updated with its fields passed directly, so the map built above is
        // used only by the create branch.
        if (!currentPlan1?.uuid.isNullOrEmpty()) {
            println("START_UPDATE_PLAN ${currentPlan1?.uuid}")


            ApiClient.updateWorkoutProgram(
                currentPlan1?.uuid ?: "",
                currentPlan1?.title ?: "",
                currentPlan1?.type?.id ?: 2,
                currentPlan1?.tags?.joinToString(","),
                currentPlan1?.short_desc,
                currentPlan1?.long_desc,
                null,
                object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        callback(null)

                    }

                    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                        callback(message)
                    }
                })
        } else {
            println("START_SAWE_NEW_PLAN ${currentPlan1?.uuid}")

            // Creates the plan from the multipart map, which holds the fields and any new
            // attachment parts.
            ApiClient.createWorkoutProgram(fileMap,
                object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        callback(null)


                    }

                    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                        callback(message)
                    }

                })
        }
    }
}
