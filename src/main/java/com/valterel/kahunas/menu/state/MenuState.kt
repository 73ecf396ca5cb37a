/*
 * Lists the states the menu screen can be in: default, in progress, the user profile with its
 * unread count, and loading.
 */
package com.valterel.kahunas.menu.state

import com.valterel.kahunas.base.mvi.ViewState
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.errorprone.annotations.Keep

@Keep
sealed class MenuState : ViewState {

    @Keep
    object DEFAULT : MenuState()

    @Keep
    object InProgress : MenuState()

    @Keep
    data class UserProfileState(
        val user: KIOUser? = null,
        val unreadMessagesCount: Int = 0
    )
        : MenuState()

    /**
     * Unlike the other states, its two fields are var, so an instance can change after it has been
     * emitted.
     */
    @Keep
    data class Loading(
        var isSwipeRefreshing: Boolean = false,
        var isProgressLoading: Boolean = false,
    ) : MenuState()
}
