/*
 * Holds the notifications screen's state: the loaded list as LiveData, the pagination cursor, a
 * load-more flag and an optional sender id used for filtering.
 */
package com.valterel.kahunas.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.remoteMessages.KIONotification
import com.valterel.kahunas.supportingFiles.model.KIOPagination

class NotificationsViewModel : ViewModel() {
    var notificationsList = MutableLiveData<ArrayList<KIONotification>>()
    var selectedUser : String? = null
    var pagination : KIOPagination? = null
    var loadMoreEnabled : Boolean = true

    public fun filteredArray() : ArrayList<KIONotification>? {
        // With a sender selected, this returns a new list of only that sender's notifications, or
        // an empty list if none are loaded. Otherwise it returns the stored list itself.
        if (!selectedUser.isNullOrEmpty()) {
            return ArrayList(notificationsList.value?.filter { it.sender_uuid == selectedUser } ?: emptyList())
        }
        return notificationsList?.value
    }
}
