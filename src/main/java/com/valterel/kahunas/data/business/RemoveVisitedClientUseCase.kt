/*
 * Removes the visited client user by calling the user repository's removeVisitedClientUser.
 */
package com.valterel.kahunas.data.business

import com.valterel.kahunas.data.user.repository.UserRepository

class RemoveVisitedClientUseCase(private val userRepository: UserRepository)  {
    operator fun invoke() {
        userRepository.removeVisitedClientUser()
    }
}
