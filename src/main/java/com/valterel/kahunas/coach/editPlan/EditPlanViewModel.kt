/*
 * Holds the plan being edited and sends it to the server as an add or edit request. `type` must be
 * set before anything else, because it picks both the class the plan JSON is parsed into and the
 * endpoints used. savePlan is the entry point. Document-type plans go through savePDFPlan: it
 * first deletes the documents queued in attachmentsToDelete, then uploads the files in
 * attachments. Other plans are flattened into form fields by the section-specific save methods.
 * Every request path ends in uploadPlan, which calls the callback with null on success or with the
 * failure message.
 */
package com.valterel.kahunas.coach.editPlan

import android.content.Context
import android.webkit.MimeTypeMap
import android.webkit.URLUtil

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.anggrayudi.storage.file.fullName
import com.anggrayudi.storage.file.mimeTypeByFileName
import com.anggrayudi.storage.file.openInputStream
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIODietPlanType
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlanType
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

class EditPlanViewModel : ViewModel() {
    /**
     * Chooses the plan class in setCurrentPlanFromJson and the endpoint names and id fields in
     * each save path.
     */
    var type: Section? = null
    /**
     * Declared as Any, but uploadPDFPlan only sends the items that are KIOAttachment. For document
     * plans, savePlan refuses to save while this list is empty.
     */
    var attachments: ArrayList<Any> = arrayListOf()
    var forClient = false
    /**
     * Identifiers sent to deletePlanDocument before a document plan is uploaded.
     */
    var attachmentsToDelete = arrayListOf<String>()
    /**
     * Holds the parsed plan. The save methods cast it to the class that matches `type`.
     */
    var currentPlan = MutableLiveData<Any?>()  // KIOPlan
    fun setCurrentPlanFromJson(string: String) {
        // keep the previous plan type when the parsed plan has none
        val previousType = (currentPlan.value as? KIOPlan)?.type
        // For any section other than diet, workout or supplement, the method returns early and the
        // JSON is ignored, so currentPlan keeps its old value.
        val planType = when (type) {
            Section.DietPlans -> KIODietPlan::class.java
            Section.WorkoutPlans -> KIOWorkoutPlan::class.java
            Section.SupplementPlans -> KIOSupplementPlan::class.java
            else -> {
                return
            }
        }
        val plan: KIOPlan = Gson().fromJson(string, planType)
        plan.type = plan.type ?: previousType
        currentPlan.value = plan
    }

    fun savePlan(context: Context, notifyUser: Int, callback: (error: String?) -> Unit) {
        // This check comes before the section switch. A plan whose type equals the diet Documents
        // value is always saved as files, whatever the section. With no attachments, only the
        // error message is reported and nothing is sent.
        if ((currentPlan.value as? KIOPlan)?.type == KIODietPlanType.Documents.value) {

            if (attachments.isNotEmpty()) {
                savePDFPlan(context, notifyUser, callback)
            } else {
                callback("File is required, please upload a file.")
            }
            return
        }
        when (type) {
            Section.WorkoutPlans -> {
                // If the stored plan is not of the class that matches the section, the method
                // returns without calling the callback.
                val plan = currentPlan.value as? KIOWorkoutPlan ?: return
                saveWorkoutPlan(plan, notifyUser, callback)
            }

            Section.DietPlans -> {
                val plan = currentPlan.value as? KIODietPlan ?: return
                saveDietPlan(plan, notifyUser, callback)
            }

            Section.SupplementPlans -> {
                val plan = currentPlan.value as? KIOSupplementPlan ?: return
                saveSupplementPlan(plan, notifyUser, callback)
            }

            else -> {
                callback("Unable to submit\nPlease contact support for help")
            }

        }
    }

    ///workoutplan --------------------------
    private fun saveWorkoutPlan(
        plan: KIOWorkoutPlan,
        notifyUser: Int,
        callback: (error: String?) -> Unit,
    ) {
        val requestBody = HashMap<String, RequestBody>()

        var functionName: String
        // A null planId means a new plan and the add endpoint. Otherwise the id is sent as
        // workout_uuid to the edit endpoint.
        if (plan.planId == null) {
            functionName = "addworkoutplan"
        } else {
            requestBody["workout_uuid"] = ApiClient.toRequestBody(plan.planId)
            functionName = "editworkoutplan"
        }

        requestBody["notify_user"] = ApiClient.toRequestBody(notifyUser.toString())
        requestBody["title"] = ApiClient.toRequestBody(plan.title)
        requestBody["type"] = ApiClient.toRequestBody(plan.type)
        // Simple plans send their plain text contents. Any other type sends a JSON array of each
        // plan's getDict(). If workout_plans is null, the list stays empty and "[]" is sent.
        if (plan.type == KIOWorkoutPlanType.Simple.value) {
            requestBody["workout_contents"] =
                ApiClient.toRequestBody(plan.workout_plans_simple)
        } else {
            val value = ArrayList<Any?>()
            plan.workout_plans?.forEach {
                value.add(it.getDict())
            }
            val str: String = Gson().toJson(value).toString()
            requestBody["workout_contents"] = ApiClient.toRequestBody(str)
        }
        uploadPlan(functionName, requestBody, callback = callback)
    }


    //dietplan--------------------------------------------
    private fun saveDietPlan(plan: KIODietPlan, notifyUser: Int,callback: (error: String?) -> Unit) {
        val requestBody = HashMap<String, RequestBody>()
        var functionName: String
        if (plan.planId == null) {
            functionName = "adddietplan"
        } else {
            requestBody["diet_uuid"] = ApiClient.toRequestBody(plan.planId)
            functionName = "editdietplan"
        }
        requestBody["notify_user"] = ApiClient.toRequestBody(notifyUser.toString())
        requestBody["title"] = ApiClient.toRequestBody(plan.title)
        // A missing type defaults to "1". The same default is passed to each day's getDict, so the
        // days are encoded for the type that is actually sent.
        requestBody["type"] = ApiClient.toRequestBody(plan.type ?: "1")

        // If diet_days is null, the map yields null and Gson serializes it as "null".
        val str =
            Gson().toJson(plan.diet_days?.map { it.getDict(plan.type ?: "1") }).toString()
        requestBody["dietplan"] = ApiClient.toRequestBody(str)
        // Fills in default settings on the plan object itself, so the plan held in currentPlan is
        // changed before it is serialized.
        if (plan.settings.isNullOrEmpty()) {
                plan.initSettings()
        }
        requestBody["settings"] = ApiClient.toRequestBody(Gson().toJson(plan.settings))

        uploadPlan(functionName, requestBody, callback = callback)
    }

    //supplement-----------------------
    private fun saveSupplementPlan(
        plan: KIOSupplementPlan,
        notifyUser: Int,
        callback: (error: String?) -> Unit,
    ) {
        val requestBody = HashMap<String, RequestBody>()
        val functionName: String
        if (plan.planId == null) {
            functionName = "addsupplementplan"
        } else {
            functionName = "editsupplementplan"
            // Supplement plans send their id as supplement_id, where the other sections use a
            // *_uuid field.
            requestBody["supplement_id"] = ApiClient.toRequestBody(plan.planId)
        }
        requestBody["notify_user"] = ApiClient.toRequestBody(notifyUser.toString())
        requestBody["title"] = ApiClient.toRequestBody(plan.title)
        requestBody["type"] = ApiClient.toRequestBody(plan.type ?: "1")
        // Serializes each supplement's getDict() into a JSON array. As with diet days, a null list
        // is sent as "null".
        requestBody["additional_notes"] = ApiClient.toRequestBody(plan.additional_notes)

        val str =
            Gson().toJson(plan.supplement_details?.map { it.getDict() }).toString()
        requestBody["supplement_detail"] = ApiClient.toRequestBody(str)

        uploadPlan(functionName, requestBody, callback = callback)
    }


    //PDF upload-----------------------------------------------------------
    private fun savePDFPlan(context: Context, notifyUser: Int, callback: (error: String?) -> Unit) {
        // Deletion has to finish first. The upload starts only from the success callback, so a
        // failed delete reports its message and nothing is uploaded.
        if (attachmentsToDelete.isNotEmpty()) {
            val plan = (currentPlan.value as? KIOPlan)
            // Maps the section to the short code that deletePlanDocument expects: diet "dp",
            // workout "wp", supplement "sp".
            val type = when (type) {
                Section.DietPlans -> "dp"
                Section.WorkoutPlans -> "wp"
                Section.SupplementPlans -> "sp"
                else -> ""
            }
            ApiClient.deletePlanDocument(
                type, plan?.planId ?: "", attachmentsToDelete,
                object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                            uploadPDFPlan(context, notifyUser, callback)
                    }

                    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                        callback(message)
                    }

                })
        } else {
            uploadPDFPlan(context, notifyUser, callback)
        }

    }


    /**
     * Expects currentPlan to hold a KIOPlan, because the cast is unchecked. Each section picks an
     * add or edit endpoint, depending on whether planId is null, and the field name its files are
     * sent under.
     */
    fun uploadPDFPlan(context: Context, notifyUser: Int, callback: (error: String?) -> Unit) {
        val plan = currentPlan.value as KIOPlan
        val requestBody = HashMap<String, RequestBody>()
        val (requestName, detailsName) = when (type) {

            Section.DietPlans -> {
                if (plan.planId == null) {
                    "adddietplan" to "dietplan"
                } else {
                    requestBody["diet_uuid"] = ApiClient.toRequestBody(plan.planId)
                    "editdietplan" to "dietplan"
                }
            }

            Section.WorkoutPlans -> {
                if (plan.planId == null) {
                    "addworkoutplan" to "workout_contents"
                } else {
                    requestBody["workout_uuid"] = ApiClient.toRequestBody(plan.planId)
                    "editworkoutplan" to "workout_contents"
                }
            }

            Section.SupplementPlans -> {
                if (plan.planId == null) {
                    "addsupplementplan" to "supplement_files"
                } else {
                    requestBody["supplement_id"] = ApiClient.toRequestBody(plan.planId)
                    "editsupplementplan" to "supplement_files"
                }
            }
            else -> {
                callback("Unable to submit\nPlease contact support for help")
                "" to ""
            }
        }

        requestBody["notify_user"] = ApiClient.toRequestBody(notifyUser.toString())
        requestBody["title"] = ApiClient.toRequestBody(plan.title)
        requestBody["type"] = ApiClient.toRequestBody(plan.type ?: "1")

        // Only KIOAttachment items are sent. A single attachment can add two parts, one from its
        // media path and one from its document.
        for (file in attachments) {
            if (file is KIOAttachment) {
                file.miMedia?.mediaPath?.let { media ->
                    try {
                        // Copies the media into a temporary file so it can be sent as a file body.
                        // Any exception is printed and that file is skipped, and the upload
                        // continues without it.
                        val tempFile = ApiHelper().createTemporaryFile(context, media)
                            var ext = MimeTypeMap.getFileExtensionFromUrl(media)
                            val name = URLUtil.guessFileName(media, null,
                                MimeTypeMap.getFileExtensionFromUrl(ext))
                            // Every "mp3" in the guessed name becomes "m4a". For example,
                            // "clip.mp3" is sent as "clip.m4a".
                            val newName = name.replace("mp3", "m4a")
                            val contentType = ApiClient.getMimeType(ext)
                            val bodyFile: RequestBody = RequestBody.create(
                                contentType.toMediaType(), tempFile
                            )
                            // The key puts the filename inside the part name. For a diet plan with
                            // the file menu.pdf, the key is dietplan[]"; filename="menu.pdf"
                            // followed by a space. Because the map is keyed this way, two files
                            // with the same name keep only the last one.
                            requestBody["$detailsName[]\"; filename=\"${newName}\" "] = bodyFile

                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                file.document?.let { doc ->
                    try {
                        // A null stream skips the document. Otherwise the whole file is read into
                        // memory and sent with the MIME type guessed from its name. The document's
                        // name is used first, falling back to fullName.
                        doc.openInputStream(context)?.use {
                            val name = doc.name ?: doc.fullName
                            val contentType = doc.mimeTypeByFileName
                            val bodyFile: RequestBody =
                                RequestBody.create(contentType?.toMediaType(), it.readBytes())
                            requestBody["$detailsName[]\"; filename=\"${name}\" "] = bodyFile
                            it.close()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }

        uploadPlan(requestName, requestBody, callback)
    }

    private fun uploadPlan(
        functionName: String,
        requestBody: HashMap<String, RequestBody>,
        callback: (error: String?) -> Unit,
    ) {
        // Turns the API callback into the single error-or-null callback used by every save path.
        // Success passes null, and failure passes the server message, which may itself be null.
        ApiClient.saveEditPlan(
            functionName, requestBody,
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
