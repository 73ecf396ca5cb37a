/*
 * Declares the video-upload contract: a batch submit that returns a map of result flows, and a
 * single upload that returns one result flow.
 */
package com.valterel.kahunas.data.bunnyCdn.repository

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

interface BunnyCdnDataRepository {

    fun submitVideo(libraryId: String, filePath: HashMap<String,String>): HashMap<String, Flow<Either<ErrorEntity, String>>>

    fun getVideoId(libraryId: String, videoFileData: okhttp3.RequestBody) : Flow<Either<ErrorEntity, String>>

}
