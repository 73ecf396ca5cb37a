/*
 * Holds the vault screen's state: the open folder (null at the root), the live item list, and the
 * page number with a flag for whether further loading is allowed.
 */
package com.valterel.kahunas.vault

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valterel.kahunas.supportingFiles.model.KIOVaultItem

class VaultViewViewModel : ViewModel() {
    companion object {
        // Items of the main vault folder, shared across all instances.
        var mainVaultItems:ArrayList<KIOVaultItem> = arrayListOf()
    }

    var array = MutableLiveData<ArrayList<KIOVaultItem>>()
    var currentFolder:KIOVaultItem? = null
    var loadMoreEnabled:Boolean = true
    var currentPage = 0
}
