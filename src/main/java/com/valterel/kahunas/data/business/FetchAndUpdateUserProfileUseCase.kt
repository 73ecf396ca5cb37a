/*
 * A use case with no parameters whose run hands the call straight to the user repository's
 * fetchProfile.
 */
package com.valterel.kahunas.data.business

import com.valterel.kahunas.base.common.base.BaseUseCaseNone
import com.valterel.kahunas.data.user.repository.UserRepository
import com.valterel.kahunas.supportingFiles.model.KIOUser

class FetchAndUpdateUserProfileUseCase(
    private val userRepository: UserRepository
) : BaseUseCaseNone<KIOUser>() {
    override suspend fun run() = userRepository.fetchProfile()
}
