/*
 * Passes the given KIOUser to the user repository's saveVisitedClientUser in a single call, with
 * no return value.
 */
package com.valterel.kahunas.data.business

import com.valterel.kahunas.data.user.repository.UserRepository
import com.valterel.kahunas.supportingFiles.model.KIOUser

class SetVisitedClientUseCase(private val userRepository: UserRepository)  {

    operator fun invoke(visitedClient : KIOUser) {
        userRepository.saveVisitedClientUser(user = visitedClient)
    }
}
