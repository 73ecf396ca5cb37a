/*
 * Holds create-vault form state: an observable item type, package list and attachment, plus plain
 * fields for the chosen package, access interval, parent folder and folder mode. The fragment and
 * the package spinner listener write these fields.
 */
package com.valterel.kahunas.vault.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOPackage
import com.valterel.kahunas.supportingFiles.model.KIOVaultItem

class CreateVaultViewModel : ViewModel() {
    var fileTypeSelected : MutableLiveData<KIOVaultItemType> = MutableLiveData()
    var packages : MutableLiveData<ArrayList<KIOPackage>> = MutableLiveData()
    var selectedPackage : KIOPackage? = null
    var accessInterval = ""
    var accessInFuture = false
    var currentFolder : KIOVaultItem? = null
    var createFolder : Boolean = false
    var attachedFile : MutableLiveData<KIOAttachment> = MutableLiveData()
    /**
     * New instances start on the File type with a day interval.
     */
    init {
        fileTypeSelected.value = KIOVaultItemType.File
        accessInterval = "day"
    }
}
