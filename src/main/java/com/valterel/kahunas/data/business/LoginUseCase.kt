/*
 * A use case that logs in with the given LoginParams by passing them to the user repository's
 * login, whose result type is KIOUser.
 */
package com.valterel.kahunas.data.business

import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.data.user.repository.UserRepository
import com.valterel.kahunas.dtos.login.LoginParams
import com.valterel.kahunas.supportingFiles.model.KIOUser

class LoginUseCase(private val userRepository: UserRepository) :
    BaseUseCase<KIOUser, LoginParams>() {
    override suspend fun run(param: LoginParams) = userRepository.login(data = param)

}
