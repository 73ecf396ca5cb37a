/*
 * Builds the multipart parameters for a weekly check-in and submits them through the check-in
 * repository. The saved check-in form is parsed from stored JSON, and each named field becomes one
 * part according to its input type. Video fields take IDs supplied by the caller, and file fields
 * become file bodies. Date, device, user, token and coach parts are added next, and a readable
 * text copy of all parts is kept on the API helper.
 */
package com.valterel.kahunas.data.business

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.data.bunnyCdn.datasource.FileRequestBody
import com.valterel.kahunas.data.checkin.repository.CheckInDataRepository
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIOInputType
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiClient.toRequestBody
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

class WeeklyCheckInUseCase(private val checkinRepository: CheckInDataRepository, private val context: Context) {

    /**
     * videoIds is looked up by field name, and a null or empty map leaves every video field out of
     * the request.
     */
    operator fun invoke(videoIds: Map<String, String?>?): Flow<Either<ErrorEntity, BaseUseCase.None>> {
        return checkinRepository.submitCheckIn(getParamsMap(videoIds))
    }

    /**
     * Wraps a filesystem path, or below a DocumentFile, as an upload body through FileRequestBody
     * using the stored context.
     */
    private fun prepareFilePart(filePath: String): FileRequestBody {
        return FileRequestBody.initWithFilePath(filePath, context)
    }
    private fun prepareDocumentFile(file: DocumentFile): FileRequestBody {
        return FileRequestBody.initFileWithDocument(file, context)
    }

    private fun getParamsMap(videoIds: Map<String, String?>?): HashMap<String, RequestBody> {
        val bodyMap = hashMapOf<String, RequestBody>()
        // Without a saved check-in, no form fields and no checkinid part are added, but the date
        // and user parts below are still sent.
        val savedString: String? = DataManager.shared.getSavedString("FillCheckIn.currentCheckIn")
        savedString?.let {
            val currentCheckIn = Gson().fromJson(savedString, KIOCheckInForm::class.java)
            currentCheckIn.content?.forEach {
                it.name?.let { key ->
                    when (it.type) {
                        // Text-like types send the raw string, and a null value is sent as an
                        // empty string.
                        KIOInputType.text.value -> {
                            bodyMap[key] = it.stringValue.orEmpty().toRequestBody()
                        }
                        KIOInputType.email.value -> {
                            bodyMap[key] = it.stringValue.orEmpty().toRequestBody()
                        }
                        KIOInputType.textarea.value -> {
                            bodyMap[key] = it.stringValue.orEmpty().toRequestBody()
                        }
                        KIOInputType.radio.value -> {
                            bodyMap[key] = it.stringValue.orEmpty().toRequestBody()
                        }
                        KIOInputType.date.value -> {
                            bodyMap[key] = it.stringValue.orEmpty().toRequestBody()
                        }
                        KIOInputType.date_of_birth.value -> {
                            bodyMap[key] = it.stringValue.orEmpty().toRequestBody()
                        }
                        KIOInputType.rating.value -> {
                            bodyMap[key] = it.stringValue.orEmpty().toRequestBody()
                        }
                        KIOInputType.habit_radio.value -> {
                            bodyMap[key] = it.stringValue.orEmpty().toRequestBody()
                        }
                        KIOInputType.time.value -> {
                            bodyMap[key] = it.stringValue.orEmpty().toRequestBody()
                        }
                        KIOInputType.dropdown.value -> {
                            bodyMap[key] = it.stringValue.orEmpty().toRequestBody()
                        }
                        // Numeric fields send numberStringValue rather than stringValue.
                        KIOInputType.number.value -> {
                            bodyMap[key] = it.numberStringValue.toRequestBody()
                        }
                        // Checked options are joined with commas and no trailing separator, so
                        // ["a", "b", "c"] becomes "a,b,c" and no options become an empty string.
                        KIOInputType.checkbox.value -> {
                            bodyMap[key] = it.arrayValue.orEmpty()
                                .fold("") { acc, string ->
                                    (if (acc.isNotEmpty()) {
                                        "$acc,"
                                    } else {
                                        acc
                                    }) + string
                                }.toRequestBody()
                        }
                        KIOInputType.video.value -> {
                            if (!videoIds.isNullOrEmpty()) {
                                bodyMap[key] = videoIds[key].toRequestBody()
                            }
                        }
                        KIOInputType.file.value -> {
                            // Attachments already uploaded are removed from the saved field's list
                            // first. Only those with alreadyUploaded false are sent below, and a
                            // null flag is neither removed nor sent.
                            it.attachmentsToUpload?.filter { it.alreadyUploaded == true }?.let { uploaded ->
                                it.attachmentsToUpload?.removeAll(uploaded)
                            }
                            it.attachmentsToUpload?.forEach { attachment ->
                                if (attachment.alreadyUploaded == false) {
                                    // The map key carries the multipart filename, so field photos
                                    // with /x/a.jpg gives the key photos[]"; filename="a.jpg"
                                    // followed by a space. Two files of one field with the same
                                    // name share a key, and the later one replaces the earlier.
                                    attachment.miMedia?.let { miMedia ->
                                        bodyMap[key + "[]\"; filename=\"" +File(miMedia.mediaPath).name + "\" "] = prepareFilePart(miMedia.mediaPath)
                                    }
                                    attachment.document?.let { document ->
                                        bodyMap[key + "[]\"; filename=\"" +document.name + "\" "] = prepareDocumentFile(document)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Check-in UUID
            bodyMap["checkinid"] = currentCheckIn.uuid.toRequestBody()
        }
         // The selected date is read as yyyy-MM-dd HH:mm:ss and sent as a UTC Unix timestamp
         // string. If no date is saved, no date part is sent.
         DataManager.shared.getSavedString("FillCheckIn.selectedDateCheckIn")?.let {
            val date = DateTimeUtils.convertStrToDateTime(it, "yyyy-MM-dd HH:mm:ss")
            val timestamp = DateTimeUtils.getUnixTimestampUtc(date).toString()
            bodyMap["check-in_date_utc"] =  timestamp.toRequestBody()
        }
        val user = DataManager.shared.getCurrentUser()
        bodyMap["user_device"] = "android".toRequestBody()
        bodyMap["user_type"] =  (user?.company).orEmpty().toRequestBody()
        bodyMap["user_uuid"] =  (user?.uuid).orEmpty().toRequestBody()
        bodyMap["token"] = (user?.user_token ?: "").toRequestBody()

        // The user's coach_uuid comes first, then the theme manager's coach ID, then an empty
        // string.
        val coachId = user?.coach_uuid ?: KIOThemeManager.shared.getCoachId().orEmpty()
        bodyMap["coachid"] = coachId.toRequestBody()
        
        // Keep a readable copy of the sent parameters
        try {
            // Each part is read back as text only for the lastSentCheckInText copy, which does not
            // change what is sent.
            val textParams = bodyMap.map { entry ->
                val bodyValue = ApiHelper.requestBodyToString(entry.value)
                val displayValue = when {
                    // File parts, recognised by "filename" in the key, show [FILE] when they have
                    // content, and a null reading shows "null". Other null readings show as empty.
                    entry.key.contains("filename") -> {
                        // Replace file data with placeholder
                        if (bodyValue?.isNotEmpty() == true) "[FILE]" else bodyValue ?: "null"
                    }
                    else -> bodyValue ?: ""
                }
                entry.key to displayValue
            }.toMap(HashMap<String, String>())
            ApiClient.helper.lastSentCheckInText = textParams.toString()
        } catch (e: Exception) {
            // If reading any part fails, the copy holds the exception text instead of the
            // parameters.
            ApiClient.helper.lastSentCheckInText = "${e}"
        }
        
        return bodyMap
    }

}
