/*
 * A synchronous accessor, not a flow, that returns the user repository's current user, which may
 * be null.
 */
package com.valterel.kahunas.data.business

import com.valterel.kahunas.data.user.repository.UserRepository
import com.valterel.kahunas.supportingFiles.model.KIOUser

class GetCurrentUserUseCase(private val userRepository: UserRepository)  {

    operator fun invoke(): KIOUser?{
        return userRepository.getCurrentUser()
    }

}
