/*
 * A use case with no parameters whose run returns the user repository's timezone flow, which
 * carries either an error or a list of KIOTimezone entries. Nothing here filters or caches the
 * list.
 */
package com.valterel.kahunas.data.business

import com.valterel.kahunas.base.common.base.BaseUseCaseNone
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.data.user.repository.UserRepository
import com.valterel.kahunas.supportingFiles.model.KIOTimezone
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList

class GetTimeZonesUseCase(private val userRepository: UserRepository)  : BaseUseCaseNone<ArrayList<KIOTimezone>>() {

    override suspend fun run(): Flow<Either<ErrorEntity, ArrayList<KIOTimezone>>> {
        return userRepository.getTimezone()
    }

}
