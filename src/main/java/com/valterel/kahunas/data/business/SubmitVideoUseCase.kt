/*
 * Collects the video fields of the saved check-in and gives their file paths to the CDN repository
 * for upload into the given library, which returns one flow per upload. When there is nothing to
 * upload, the caller still gets a map with one flow that emits ProceedWithNextAction so it can
 * move on.
 */
package com.valterel.kahunas.data.business

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.data.bunnyCdn.repository.BunnyCdnDataRepository
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIOInputType
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SubmitVideoUseCase(private val repo: BunnyCdnDataRepository) {

    operator fun invoke(libraryId: String): HashMap<String, Flow<Either<ErrorEntity, String>>> {
        val videos = getFilesPath()
        // An absent or empty path map skips the repository, and the "none" key marks that no
        // upload flow exists.
        return if (!videos.isNullOrEmpty()) {
            repo.submitVideo(libraryId, videos)
        } else {
            hashMapOf(Pair("none", flow {
                emit(Either.Error(ErrorEntity.ProceedWithNextAction))
            }))
        }
    }

    private fun getFilesPath(): HashMap<String, String> {
        val filesPath = hashMapOf<String, String>()
        val savedString: String? = DataManager.shared.getSavedString("FillCheckIn.currentCheckIn")
        savedString?.let {
            // Only the first attachment of each video-type field is used, keyed by the field name,
            // and a missing media path is stored as an empty string.
            Gson().fromJson(savedString, KIOCheckInForm::class.java).content?.filter { it.type.equals(KIOInputType.video.value) }?.forEach { field ->
                field.attachmentsToUpload?.let {
                    it.firstOrNull()?.let { attachment ->
                        field.name?.let { key ->
                            filesPath[key] = attachment.miMedia?.mediaPath ?: ""
                        }
                    }
                }
            }
        }
        return filesPath
    }
}
