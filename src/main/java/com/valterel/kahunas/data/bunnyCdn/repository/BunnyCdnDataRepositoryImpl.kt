/*
 * Implements the video-upload repository by forwarding both calls unchanged to the data source, so
 * the results, errors and the map of flows all come from it.
 */
package com.valterel.kahunas.data.bunnyCdn.repository

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.data.bunnyCdn.datasource.BunnyCdnDataSource
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

class BunnyCdnDataRepositoryImpl (
    private val bunnyCdnDataSource: BunnyCdnDataSource
) : BunnyCdnDataRepository {
    override fun submitVideo(
        libraryId: String,
        filePath: HashMap<String,String>
    ): HashMap<String, Flow<Either<ErrorEntity, String>>> {
        return bunnyCdnDataSource.submitVideo(libraryId, filePath)
    }

    /**
     * Takes the video as an okhttp RequestBody that the caller has already built; nothing here
     * builds or checks it.
     */
    override fun getVideoId(libraryId: String, videoFileData: RequestBody): Flow<Either<ErrorEntity, String>> {
        return bunnyCdnDataSource.getVideoId(libraryId, videoFileData)
    }
}
