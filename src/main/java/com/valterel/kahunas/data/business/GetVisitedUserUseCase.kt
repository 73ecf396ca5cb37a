/*
 * A synchronous accessor that returns the user repository's visited client user, which may be
 * null.
 */
package com.valterel.kahunas.data.business

import com.valterel.kahunas.data.user.repository.UserRepository
import com.valterel.kahunas.supportingFiles.model.KIOUser

class GetVisitedUserUseCase(private val userRepository: UserRepository)  {

    operator fun invoke(): KIOUser? {
        return userRepository.getVisitedClientUser()
    }
}
