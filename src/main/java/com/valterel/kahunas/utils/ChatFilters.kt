/*
 * Builds a new list of chat users, keeping them by assignment and by status; the input list is
 * left unchanged.
 */
package com.valterel.kahunas.utils

import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOUser

object ChatFilters {

    fun filerListToAssignableClients(kioUsersList: ArrayList<KIOUser>): ArrayList<KIOUser> {

        val filteredArray: ArrayList<KIOUser> = arrayListOf()

        for (currentUser in kioUsersList) {
            // A user is checked against the signed-in user's uuid if any of these hold: the user
            // is assigned, nobody is signed in, or the signed-in user is a child coach. Otherwise
            // an unassigned user passes.
            if ((if (currentUser.assign_to != null || DataManager.shared.currentUser == null || DataManager.shared.currentUser?.isChildCoach == true) {
                currentUser.assign_to == DataManager.shared.currentUser?.uuid
            } else {
                true
            }) && (if (currentUser.status != null) {
                    currentUser.status != "0"
                } else {
                    true
                })
            ) {
                filteredArray.add(currentUser)
            }
        }

        return filteredArray
    }
}
