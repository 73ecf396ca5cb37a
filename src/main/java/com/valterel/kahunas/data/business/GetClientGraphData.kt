/*
 * A use case that loads client graph data for the given parameters. run passes them unchanged to
 * the user repository and returns its flow, which carries either an error or a list of
 * ClientGraphData entries.
 */
package com.valterel.kahunas.data.business

import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.data.user.repository.UserRepository
import com.valterel.kahunas.dtos.graph.ClientGraphData
import com.valterel.kahunas.dtos.graph.GetClientGraphParams
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList

class GetClientGraphData(private val repository: UserRepository): BaseUseCase<ArrayList<ClientGraphData>, GetClientGraphParams>() {
    override suspend fun run(param: GetClientGraphParams): Flow<Either<ErrorEntity, ArrayList<ClientGraphData>>> {
        return repository.getClientGraphData(param)
    }
}
