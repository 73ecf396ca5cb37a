/*
 * Defines the actions the menu screen can dispatch; only PostUserProfile carries data, namely an
 * optional user and an unread count.
 */
package com.valterel.kahunas.menu.action

import com.valterel.kahunas.base.mvi.ViewAction
import com.valterel.kahunas.supportingFiles.model.KIOUser

sealed class MenuAction : ViewAction {

    object DEFAULT : MenuAction()

    data class PostUserProfile(
        val user: KIOUser? = null,
        val unreadMessagesCount: Int = 0
    ) : MenuAction()

    object RefreshUserProfile : MenuAction()

    object Loading : MenuAction()

}
