/*
 * Implements the check-in repository by passing each part map straight to the injected data source
 * and returning its flow unchanged, so error mapping, threading and emission behaviour all come
 * from that source.
 */
package com.valterel.kahunas.data.checkin.repository

import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.data.checkin.datasource.CheckInDataSource
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

class CheckInDataRepositoryImpl(
    private val dataSource: CheckInDataSource
): CheckInDataRepository {

    override fun submitDailyCheckIn(map: HashMap<String, RequestBody>): Flow<Either<ErrorEntity, BaseUseCase.None>> = dataSource.submitDailyCheckIn(map)

    override fun submitCheckIn(map: HashMap<String, RequestBody>): Flow<Either<ErrorEntity, BaseUseCase.None>> = dataSource.submitCheckIn(map)

}
