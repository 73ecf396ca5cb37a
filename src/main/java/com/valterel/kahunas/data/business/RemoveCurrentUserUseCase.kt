/*
 * Removes the current user by calling the user repository; it returns nothing.
 */
package com.valterel.kahunas.data.business

import com.valterel.kahunas.data.user.repository.UserRepository

class RemoveCurrentUserUseCase(private val userRepository: UserRepository)  {
    operator fun invoke() {
        return userRepository.removeCurrentUser()
    }
}
