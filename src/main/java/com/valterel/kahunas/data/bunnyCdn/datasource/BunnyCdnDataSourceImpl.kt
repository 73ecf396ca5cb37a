/*
 * Both public methods build the same two-step flow in upload: create a video record, then PUT the
 * bytes under its guid. The flows are cold, so nothing is sent before collection and each new
 * collection uploads again; any exception, including a failure to read the file, ends the flow
 * with one error value.
 */
package com.valterel.kahunas.data.bunnyCdn.datasource

import android.content.Context
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.data.bunnyCdn.BunnyCdnService
import com.valterel.kahunas.network.GeneralErrorImplementation
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import retrofit2.Response

class BunnyCdnDataSourceImpl(
    private val bunnyCdnService: BunnyCdnService,
    private val context: Context
) : BunnyCdnDataSource {

    /**
     * The file is read only when its flow is collected, so a missing file ends that flow with an
     * error instead of throwing here.
     */
    override fun submitVideo(
        libraryId: String,
        filePath: HashMap<String, String>
    ): HashMap<String, Flow<Either<ErrorEntity, String>>> =
        filePath.mapValuesTo(HashMap()) { (_, path) ->
            upload(libraryId) { FileRequestBody.initWithFilePath(path, context) }
        }

    override fun getVideoId(libraryId: String, videoFileData: RequestBody): Flow<Either<ErrorEntity, String>> =
        upload(libraryId) { videoFileData }

    /**
     * Creates the video, titled with the file's name when known, then puts the bytes under the
     * returned guid, which is the result.
     */
    private fun upload(libraryId: String, body: () -> RequestBody): Flow<Either<ErrorEntity, String>> =
        flow<Either<ErrorEntity, String>> {
            emit(Either.Loading)
            val file = body()
            // A plain RequestBody has no name, so the title becomes video- followed by the current
            // epoch milliseconds.
            val title = (file as? FileRequestBody)?.fileName ?: "video-${System.currentTimeMillis()}"
            val created = bunnyCdnService.createVideo(libraryId, hashMapOf("title" to title))
            // The guid is kept only when the field is a JSON primitive; a missing, null or object
            // field leaves it null.
            val guid = created.body()?.get("guid")?.takeIf { it.isJsonPrimitive }?.asString
            // A success status without a guid is still an error, as there is nothing to put the
            // bytes under.
            if (!created.isSuccessful || guid.isNullOrEmpty()) {
                emit(Either.Error(httpError(created)))
                return@flow
            }
            val uploaded = bunnyCdnService.uploadVideo(libraryId, guid, file)
            // The result is the guid from the create step.
            emit(if (uploaded.isSuccessful) Either.Result(guid) else Either.Error(httpError(uploaded)))
        }.catch { emit(Either.Error(GeneralErrorImplementation().getError(it))) }

    private fun httpError(response: Response<*>): ErrorEntity =
        GeneralErrorImplementation().getHttpErrors(response) { response.code() to response.message() }
}
