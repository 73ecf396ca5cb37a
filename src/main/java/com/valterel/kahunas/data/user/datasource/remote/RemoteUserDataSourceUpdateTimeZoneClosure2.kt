/*
 * Maps any timezone update response to an empty None result, ignoring both its status and its
 * body.
 */
package com.valterel.kahunas.data.user.datasource.remote

import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import retrofit2.Response

internal object RemoteUserDataSourceUpdateTimeZoneClosure2: (Response<ApiResponse>) -> BaseUseCase.None {
    override fun invoke(it: Response<ApiResponse>): BaseUseCase.None = BaseUseCase.None()
}
