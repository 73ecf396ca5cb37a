/*
 * Passes the given KIOUser, named visitedClient here, to the user repository's saveCurrentUser; it
 * returns nothing.
 */
package com.valterel.kahunas.data.business

import com.valterel.kahunas.data.user.repository.UserRepository
import com.valterel.kahunas.supportingFiles.model.KIOUser

class SaveCurrentUserUseCase(private val userRepository: UserRepository)  {

    operator fun invoke(visitedClient : KIOUser) {
        userRepository.saveCurrentUser(user = visitedClient)
    }

}
