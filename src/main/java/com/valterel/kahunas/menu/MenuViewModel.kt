/*
 * Every action first gets the base handling. RefreshUserProfile also starts a profile fetch, and
 * the user it returns is combined with the unread chat count. The pair is dispatched back as
 * PostUserProfile.
 */
package com.valterel.kahunas.menu

import androidx.lifecycle.viewModelScope
import com.valterel.kahunas.base.common.base.BaseViewModel
import com.valterel.kahunas.business.MessagesUnreadBadgeCountUseCase
import com.valterel.kahunas.data.business.FetchAndUpdateUserProfileUseCase
import com.valterel.kahunas.menu.action.MenuAction
import com.valterel.kahunas.menu.reducer.MenuReducer
import com.valterel.kahunas.menu.state.MenuState
import kotlinx.coroutines.launch

/**
 * More tab: refreshes the user's profile (which decides the menu entries) and the unread chat
 * count, and posts them to the menu state.
 */
class MenuViewModel(
    private val fetchAndUpdateUserProfileUseCase: FetchAndUpdateUserProfileUseCase,
    private val messagesUnreadBadgeCountUseCase: MessagesUnreadBadgeCountUseCase,
) : BaseViewModel<MenuState, MenuAction>(MenuState.DEFAULT, MenuReducer()) {

    override fun processAction(action: MenuAction) {
        // The base handling runs for every action, before any fetch starts.
        super.processAction(action)
        if (action is MenuAction.RefreshUserProfile) refreshUserProfile()
    }

    private fun refreshUserProfile() {
        viewModelScope.launch {
            // Failures go to handleFailure, and a user triggers the unread count lookup, with a
            // null count posted as 0. The loading branch does nothing.
            fetchAndUpdateUserProfileUseCase().collect { result ->
                result.either(::handleFailure, { user ->
                    messagesUnreadBadgeCountUseCase { count ->
                        dispatch(MenuAction.PostUserProfile(user, count ?: 0))
                    }
                }, {})
            }
        }
    }
}
