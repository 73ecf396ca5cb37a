/*
 * Contract for turning local files or ready request bodies into Bunny video ids through cold
 * flows.
 */
package com.valterel.kahunas.data.bunnyCdn.datasource

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

/**
 * Uploads videos to a Bunny library; each flow emits Loading, then the new video's id or an error.
 */
interface BunnyCdnDataSource {
    /**
     * One flow per entry of filePath (key to local file path), under the same key.
     */
    fun submitVideo(libraryId: String, filePath: HashMap<String, String>): HashMap<String, Flow<Either<ErrorEntity, String>>>

    /**
     * Takes bytes already wrapped as a request body instead of a file path, and yields one flow
     * rather than a map.
     */
    fun getVideoId(libraryId: String, videoFileData: RequestBody): Flow<Either<ErrorEntity, String>>
}
