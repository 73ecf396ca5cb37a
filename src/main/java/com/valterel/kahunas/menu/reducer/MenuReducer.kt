/*
 * Turns menu actions into menu states, keeping one profile state cached so that a profile post
 * without a user keeps the last user while still updating the unread count.
 */
package com.valterel.kahunas.menu.reducer

import com.valterel.kahunas.base.mvi.Reducer
import com.valterel.kahunas.menu.action.MenuAction
import com.valterel.kahunas.menu.state.MenuState
import com.valterel.kahunas.supportingFiles.model.KIOUser

class MenuReducer : Reducer<MenuState, MenuAction> {

    /**
     * Kept across reduce calls, so each PostUserProfile builds on the profile state left by the
     * previous one.
     */
    private var cacheUserProfileState = MenuState.UserProfileState()

    override fun reduce(currentState: MenuState, action: MenuAction): MenuState {
        var state = currentState
        when (action) {
            is MenuAction.DEFAULT -> {
                state = MenuState.DEFAULT
            }

            is MenuAction.PostUserProfile -> {
                state = stateToPostUserProfileDate(action.user, action.unreadMessagesCount)
            }

            else -> {
                // not handled
            }
        }
        return state
    }

    /**
     * Updates the cached profile state with the user (if given) and unread count and returns it
     */
    private fun stateToPostUserProfileDate(
        data: KIOUser?,
        count: Int
    ): MenuState.UserProfileState {
        // A null user leaves the cached user as it was; for example, posting (null, 3) after
        // (userA, 1) yields (userA, 3).
        data?.let {
            cacheUserProfileState = cacheUserProfileState.copy(user = data)
        }
        cacheUserProfileState = cacheUserProfileState.copy(unreadMessagesCount = count)
        return cacheUserProfileState
    }
}
