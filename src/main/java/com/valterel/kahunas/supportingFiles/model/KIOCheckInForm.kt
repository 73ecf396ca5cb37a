/*
 * Models a check-in form whose content is a list of KIOFormField entries, and turns the answers in
 * it into request data. fieldsDescription and fieldsMap read content without changing it, and
 * missedField and isEmpty check it before a submit. getParamsMap builds RequestBody values,
 * removes attachments already marked uploaded from each field's attachmentsToUpload, and starts
 * file uploads through ProgressFileRequestBody. If no error message was set, it hands off to
 * checkSubmitVideos. That method sends at most one video per call through KIOBunnyUploadManager;
 * when no video is pending, it reports the map through the same result callback.
 */
package com.valterel.kahunas.supportingFiles.model

import android.content.Context
import com.anggrayudi.storage.file.openInputStream
import com.valterel.kahunas.supportingFiles.BunnyLibrary
import com.valterel.kahunas.supportingFiles.KIOBunnyUploadManager
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ProgressFileRequestBody
import com.valterel.kahunas.supportingFiles.network.ProgressTracker
import com.google.gson.JsonPrimitive
import okhttp3.RequestBody

/**
 * All properties are nullable and default to null. Every method that reads content treats a null
 * content as an empty form: an empty list or map, a null missed field, isEmpty true, or a callback
 * with an empty map.
 */
data class KIOCheckInForm(
    var user_uuid: String? = null,
    var filter_tags: String? = null,
    var is_admin: String? = null,
    var is_default: String? = null,
    var id: String? = null,
    var check_in_frequency: Int? = null,
    override var created_on_utc: Long? = null,
    override var updated_on_utc: Long? = null,
    override var uuid: String? = null,
    override var title: String? = null,
    override var status: String? = null,
    override var type: String? = null,
    var content: ArrayList<KIOFormField>? = null,
    override var attachments: ArrayList<String>? = null): KIOPlan(){



    // gets all fields related to this form description as KIOFormFields
    val fieldsDescription: ArrayList<KIOFormField>
        get() {
        // The list is rebuilt on each access and has one entry per content field, in the same
        // order.
        val list = ArrayList<KIOFormField>()
        content?.let {
            it.forEach { field ->
                var desc = ""
                // Types not listed here, such as habit_radio and time, keep an empty description
                // but still get an entry.
                when(field.type){
                    KIOInputType.text.value -> desc = "Short Answer"
                    KIOInputType.number.value -> desc = "Number"
                    KIOInputType.email.value -> desc = "Email"
                    KIOInputType.textarea.value -> desc = "Long Answer"
                    KIOInputType.video.value -> desc = "Upload Video"
                    KIOInputType.file.value -> desc = "Upload Photo"
                    KIOInputType.dropdown.value -> desc = "Dropdown"
                    KIOInputType.checkbox.value -> desc = "Checkbox"
                    KIOInputType.radio.value -> desc = "Radio Buttons"
                    KIOInputType.date.value -> desc = "Date"
                    KIOInputType.date_of_birth.value -> desc = "Date of Birth"
                    KIOInputType.rating.value -> desc = "Rating out of 10"
                }
                // Only label and description are passed to the constructor, so nothing else from
                // the source field is carried over.
                val formField = KIOFormField(label = field.label,
                    description = JsonPrimitive(desc))
                list.add(formField)
            }

        }
        return list
    }

    override val docAttached: String? get() {
        // TODO Not needed here
        return null
    }

    override val planId: String? get() {
        // Prefers uuid and falls back to id only when uuid is null; with both null the result is
        // null.
        return this.uuid ?: this.id
    }

    override fun getNumberOfDays(): Int {
       // TODO Not needed here
        return 0
    }

    override fun getDayTitle(index: Int): String? {
        // TODO Not needed here
        return null
    }


    /**
     * Returns the label of the first required field whose hasData is false. It returns null when
     * every required field has data or the first such field has no label.
     */
    fun missedField(): String? {
        val field = content?.firstOrNull { it.required == true && !it.hasData()  }
        var label = field?.label
        // A 150-character label becomes its first 120 characters plus "...", 123 characters in
        // all.
        if (label != null && label.length > 120){
            label = label.substring(0 ,120) + "..."
        }
        return label
    }

    fun isEmpty(): Boolean {
        // The form counts as non-empty once any field has data and its stringValue is null, or is
        // non-empty and not "0". A rating of "0" or an empty text answer therefore leaves it
        // empty.
        return !content.orEmpty().any {
            it.hasData() && it.stringValue.let { value ->
            value == null || (value.isNotEmpty() && value != "0")
            }
        }
    }

    /**
     * The map is rebuilt on each access. Fields with a null name are skipped, as are video, file
     * and unmatched types. A later field with the same name overwrites an earlier one.
     */
    val fieldsMap: HashMap<String,String>
        get() {
        val params = HashMap<String, String>()
        content?.let {
            it.forEach { field ->
                field.name?.let { name ->
                    when (field.type) {
                        KIOInputType.text.value -> {
                            params[name] = field.stringValue.orEmpty()
                        }
                        KIOInputType.number.value -> {
                            params[name] = field.numberStringValue
                        }
                        KIOInputType.email.value -> {
                            params[name] = field.stringValue.orEmpty()
                        }
                        KIOInputType.textarea.value -> {
                            params[name] = field.stringValue.orEmpty()
                        }
                        KIOInputType.radio.value -> {
                            params[name] = field.stringValue.orEmpty()
                        }
                        KIOInputType.date.value -> {
                            params[name] = field.stringValue.orEmpty()
                        }
                        KIOInputType.date_of_birth.value -> {
                            params[name] = field.stringValue.orEmpty()
                        }
                        KIOInputType.rating.value -> {
                            params[name] = field.stringValue.orEmpty()
                        }
                        KIOInputType.habit_radio.value -> {
                            params[name] = field.stringValue.orEmpty()
                        }
                        KIOInputType.dropdown.value -> {
                            params[name] = field.stringValue.orEmpty()
                        }
                        KIOInputType.time.value -> {
                            params[name] = field.stringValue.orEmpty()
                        }
                        KIOInputType.checkbox.value -> {
                            // Joins the selected values with commas and no spaces: ["a", "b"]
                            // gives "a,b", and a null or empty array gives an empty string.
                            var all = ""
                            field.arrayValue.orEmpty().forEach {value ->
                                if (all.isNotEmpty()){
                                    all += ","
                                }
                                all += value
                            }
                            params[name] = all
                        }
                    }

                }
            }
        }

        return params
    }


    //region Network

    fun getParamsMap(context: Context, progressTracker: ProgressTracker, resultCallback: (params: HashMap<String, RequestBody>, msg: String?) -> Unit) {
        // msg keeps the last upload error. Any error stops the video step and is passed to
        // resultCallback alongside whatever params were built by then.
        val params = HashMap<String, RequestBody>()
        var msg: String? = null
        content?.let {
            it.forEach { field ->
                field.name?.let { name ->
                    when (field.type) {
                        KIOInputType.text.value -> {
                            params[name] = ApiClient.toRequestBody(field.stringValue.orEmpty())
                        }
                        KIOInputType.email.value -> {
                            params[name] = ApiClient.toRequestBody(field.stringValue.orEmpty())
                        }
                        KIOInputType.number.value -> {
                            params[name] = ApiClient.toRequestBody(field.numberStringValue)
                        }
                        KIOInputType.textarea.value -> {
                            params[name] = ApiClient.toRequestBody(field.stringValue.orEmpty())
                        }
                        KIOInputType.radio.value -> {
                            params[name] = ApiClient.toRequestBody(field.stringValue.orEmpty())
                        }
                        KIOInputType.date.value -> {
                            params[name] = ApiClient.toRequestBody(field.stringValue.orEmpty())
                        }
                        KIOInputType.date_of_birth.value -> {
                            params[name] = ApiClient.toRequestBody(field.stringValue.orEmpty())
                        }
                        KIOInputType.rating.value -> {
                            params[name] = ApiClient.toRequestBody(field.stringValue.orEmpty())
                        }
                        KIOInputType.habit_radio.value -> {
                            params[name] = ApiClient.toRequestBody(field.stringValue.orEmpty())

                        }
                        KIOInputType.time.value -> {
                            params[name] = ApiClient.toRequestBody(field.stringValue.orEmpty())
                        }
                        KIOInputType.dropdown.value -> {
                            params[name] = ApiClient.toRequestBody(field.stringValue.orEmpty())
                        }
                        KIOInputType.checkbox.value -> {
                            var all = ""
                            field.arrayValue.orEmpty().forEach {value ->
                                if (all.isNotEmpty()){
                                    all += ","
                                }
                                all += value
                            }
                            params[name] = ApiClient.toRequestBody(all)
                        }
                        // Video fields are only pruned here; the upload itself happens in
                        // checkSubmitVideos, which reads the same attachmentsToUpload list.
                        KIOInputType.video.value -> {
                            // Removed already uploaded once
                            val previousUploaded = field.attachmentsToUpload?.filter { it.alreadyUploaded == true }
                            // filter always returns a list when attachmentsToUpload is non-null,
                            // so this check only skips a null attachment list.
                            if (previousUploaded != null) {
                                field.attachmentsToUpload?.removeAll(previousUploaded)
                            }
                        }
                        // Pruning first keeps attachments sent in an earlier call from being sent
                        // again when the form is resubmitted.
                        KIOInputType.file.value -> {
                            // Removed already uploaded once
                            val previousUploaded = field.attachmentsToUpload?.filter { it.alreadyUploaded == true }
                            if (previousUploaded != null) {
                                field.attachmentsToUpload?.removeAll(previousUploaded)
                            }
                            // Upload new one
                            field.attachmentsToUpload?.forEach { attachment ->
                                if (attachment.alreadyUploaded == false) {
                                    // check mimedia first
                                    val media = attachment.miMedia
                                    if (media != null) {
                                        val path = media.mediaPath
                                        try {
                                            // params is not written directly here; the map and the
                                            // field name are passed to the closure built for this
                                            // call.
                                            ProgressFileRequestBody.initWithFilePath(path ,progressTracker, progressTracker.context, progressTracker.index(), KIOCheckInFormGetParamsMapClosure1x1x4x1x1x1(params, name))
                                        }catch (e: Exception){
                                            e.printStackTrace()
                                            // A later failing attachment overwrites this message,
                                            // so only the last error reaches the callback.
                                            msg = "There was a problem uploading your photo/video file.\n\n" + e.localizedMessage
                                        }
                                    }
                                    // Document Picker Type
                                    val doc = attachment.document
                                    // An attachment with both miMedia and document goes through
                                    // both branches.
                                    if (doc != null) {
                                        try {
                                            // If openInputStream returns null, nothing is sent and
                                            // no message is set. use closes the stream after
                                            // initWithFileDoc returns, and the stream itself is
                                            // not passed on.
                                            doc.openInputStream(context)?.use {inputStream ->
                                                ProgressFileRequestBody.initWithFileDoc(doc,progressTracker, KIOCheckInFormGetParamsMapClosure1x1x4x2x1x1(params, name))
                                            }
                                        }catch (e: Exception){
                                            e.printStackTrace()
                                            msg = "There was a problem uploading your photo/video file.\n\n" + e.localizedMessage
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }


        // Check for videos to upload

        if (msg.isNullOrEmpty()){
            // With no error, control continues to the video step, and resultCallback is reached
            // from there.
            checkSubmitVideos(context, params, resultCallback)
        }else{
            // Error path: videos are not sent, and the caller gets the partly built params with
            // the message.
            resultCallback(params, msg)
        }
    }

    // Starts process of uploading videos
    fun checkSubmitVideos(context: Context, params: HashMap<String, RequestBody>, resultCallback: (params: HashMap<String, RequestBody>, msg: String?) -> Unit){
        // Walks content in order and stops at the first video field that has pending attachments
        // and no entry in params yet. Fields already keyed in params are skipped, so a repeated
        // pass moves on to the next video field.
        content?.let {
            it.forEach { field ->
                field.name?.let { name ->
                    when (field.type) {
                        KIOInputType.video.value -> {
                            // Upload new video if exist
                            if (!field.attachmentsToUpload.isNullOrEmpty() && !params.containsKey(name)) {
                                val attachment = field.attachmentsToUpload?.firstOrNull()
                                if (attachment != null) {
                                    val callback = KIOCheckInFormCheckSubmitVideosClosure1x1x1x1(params,name,this,context, resultCallback)
                                    // Only the first attachment of the field is sent. The callback
                                    // holds params, the field name, this form, the context and
                                    // resultCallback, so reporting the result on this path is left
                                    // to it.
                                    KIOBunnyUploadManager.shared.sendVideo(context, attachment, BunnyLibrary.CheckIn, null, callback)
                                }
                                // let and forEach are inline, so this return exits
                                // checkSubmitVideos itself and skips the resultCallback below.
                                return
                            }
                        }
                    }
                }
            }

        }
        // Reached only when no video field needs uploading, for example when every video field is
        // empty or already in params; the message is then null.
        resultCallback(params, null)
    }

    //endregion

}
