/*
 * Fetches the unread chat count through MessagesUnreadBadgeCountUseCase and exposes it as
 * read-only LiveData for the badge.
 */
package com.valterel.kahunas.client

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.business.MessagesUnreadBadgeCountUseCase

/**
 * State of the older client home: the unread chat message count shown on the header badge.
 */
class ClientMainViewModel : ViewModel() {
    private val messagesUnreadBadgeCountUseCase = MessagesUnreadBadgeCountUseCase()

    private val _clientMessagesUnreadCountLiveData = MutableLiveData<Int?>()
    val clientMessagesUnreadCountLiveData: LiveData<Int?> = _clientMessagesUnreadCountLiveData

    fun loadMessagesUnreadCount() {
        // postValue lets the use case deliver the count from any thread; each call replaces the
        // last value, and a null count is posted unchanged.
        messagesUnreadBadgeCountUseCase { count -> _clientMessagesUnreadCountLiveData.postValue(count) }
    }
}
