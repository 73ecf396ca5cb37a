/*
 * Runs a vault listing screen. The init block builds a presenter from the fragment, then attaches
 * click, search, refresh and scroll listeners, starts an audio player, fetches the first page and
 * watches the back stack for a returned file path. Pages come from ApiClient.viewVault, using
 * viewModel.currentPage and the open folder's uuid. Each response replaces or extends
 * viewModel.array, and an observer on that array hands the list to the presenter. After a delete
 * or move succeeds, paging resets to page zero and the list reloads. The root listing is also
 * stored in the shared VaultViewViewModel.mainVaultItems, and the move dialog takes its folder
 * choices from there.
 */
package com.valterel.kahunas.vault

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOVaultItem
import com.valterel.kahunas.supportingFiles.model.KIOVaultType
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.vault.ExoAudioPlayer
import com.google.gson.Gson
import java.io.File

/**
 * Paging and list state are read and written on viewModel, so this class itself holds only the
 * presenter and the player it creates.
 */
class VaultViewProvider(var controller: VaultViewFragment, var viewModel: VaultViewViewModel) {

    /**
     * The presenter is created first in init, and every setup method reaches its views through it.
     */
    private var presenter: VaultViewPresenter? = null
    private var audioPlayer: ExoAudioPlayer? = null

    companion object {
        /**
         * Key in the current back stack entry's savedStateHandle under which a file path is
         * delivered to checkingBackstack.
         */
        const val RESULT_FROM_PDF_FRAGMENT = "RESULT_FROM_PDF_FRAGMENT"
    }

    /**
     * The order matters: the presenter must exist before any listener is attached, and initTargets
     * registers the array observer before loadData's response writes the array.
     */
    init {
        presenter = VaultViewPresenter(controller)
        initTargets()
        setupRecycler()
        setupSearch()
        initPlayer()
        loadData()
        checkingBackstack()
    }

    private fun initTargets() {
        controller.binding?.headerView?.backButton?.setOnClickListener {
            controller.activity?.onBackPressed()
        }

        presenter?.addFileButton?.setOnClickListener {
            val bundle = Bundle()
            // The current folder goes into the bundle as JSON only when a folder is open, so at
            // the root the bundle is empty.
            if (viewModel.currentFolder != null) {
                bundle.putString("currentFolder", Gson().toJson(viewModel.currentFolder))
            }
            controller.context?.let {
                Extensions.getActivity(it)?.let {
                    it.topNavController()?.let { navController ->
                        navController.navigateTo(R.id.createVaultFragment, bundle)
                    }
                }
            }
        }

        presenter?.addFolderButton?.setOnClickListener {
            controller.context?.let {
                Extensions.getActivity(it)?.let {
                    it.topNavController()?.let { navController ->
                        navController.navigateTo(R.id.action_vaultViewFragment_to_createVaultFragment, bundleOf("isFolder" to true))
                    }
                }
            }
        }

        viewModel.array.observe(controller.viewLifecycleOwner) {
            // Every new array value, including each one loadData sets, is pushed to the presenter,
            // and a null value becomes an empty list.
            presenter?.updateList((it ?: listOf()) as ArrayList<KIOVaultItem>)
        }

        presenter?.adapter?.moveItemCallback = {
            moveItemPressed(it)
        }

        // Single-item wording is the default, and folders get a warning that their contents go
        // too. Only the Delete button calls deleteVaultItem.
        presenter?.adapter?.deleteItemCallback = {
            var title = "Delete \"${it.vault_name ?: "this item"}\"?"
            var message = "Once deleted, you will not be able to recover this vault."
            if (it.type == KIOVaultType.Folder.value) {
                title = "Delete \"${it.vault_name ?: "this"}\" folder?"
                message = "All items in it will be deleted.\nOnce deleted, you will not be able to recover."
            }
            controller.activity?.let { a ->
                a.showAlert(
                    title,
                    message,
                    "Delete", { _, _ ->
                        deleteVaultItem(it)
                    }, "Cancel", { dialog, _ ->
                        dialog.dismiss()
                    })
            }
        }
    }

    fun setupSearch() {
        presenter?.searchTextField?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Each keystroke re-sends the whole current array to the presenter without making
                // a new API request.
                presenter?.updateList(viewModel.array.value)
            }

            override fun afterTextChanged(p0: Editable?) {
                // The clear button is visible only while the field holds text.
                presenter?.clearButton?.visibility = if (p0.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })

        presenter?.searchTextField?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter?.updateList(viewModel.array.value)
                controller.activity?.let { Extensions.closeSoftKeyboard(it, presenter?.searchTextField) }
            }
            // Returning false leaves the IME action to its default handling after the list
            // refresh.
            return@setOnEditorActionListener false
        }

        presenter?.clearButton?.setOnClickListener {
            // setText fires the TextWatcher above, which also hides the clear button.
            presenter?.searchTextField?.setText("")
            controller.activity?.let { Extensions.closeSoftKeyboard(it, presenter?.searchTextField) }
            presenter?.updateList(viewModel.array.value)
        }
    }

    fun setupRecycler() {
        presenter?.swipeRefreshLayout?.setOnRefreshListener {
            // Pull-to-refresh turns paging back on and restarts at page 0, so the response
            // replaces the array instead of being appended.
            viewModel.loadMoreEnabled = true
            viewModel.currentPage = 0
            loadData()
        }
        presenter?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
                loadMore()
            }
        })
    }

    fun loadMore() {
        // loadMoreEnabled becomes false after the last page or a parse error, which stops further
        // page requests.
        if (!viewModel.loadMoreEnabled) {
            return
        }
        presenter?.swipeRefreshLayout?.isRefreshing = true
        // The page number is raised before the request, so loadData sees currentPage > 0 and keeps
        // the items already loaded.
        viewModel.currentPage++
        loadData()
    }

    fun refreshData() {
        // Unlike pull-to-refresh, this leaves loadMoreEnabled unchanged.
        presenter?.clearViews()
        viewModel.currentPage = 0
        loadData()
    }

    fun loadData() {
        ApiClient.viewVault(
            viewModel.currentPage,
            viewModel.currentFolder?.vault_uuid ?: "",
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    presenter?.swipeRefreshLayout?.isRefreshing = false
                    Log.d("API", "$response")
                    try {
                        val gson = Gson()
                        // Reads the "vaults" array from the data object. If the response has a
                        // different shape, this throws and the catch below turns paging off.
                        val arr = gson.fromJson(
                            response?.data?.asJsonObject?.getAsJsonArray("vaults"),
                            Array<KIOVaultItem>::class.java
                        ).asList()
                        val list = ArrayList(arr)
                        // Earlier pages are put in front so the order stays page 0 to N. For
                        // example, 20 existing items and 20 new ones give 40.
                        if (viewModel.currentPage > 0) {
                            list.addAll(0, viewModel.array.value ?: listOf())
                        }
                        viewModel.array.value = list
                        // Only the root listing is stored in mainVaultItems, which later supplies
                        // the move dialog's folder list.
                        if (viewModel.currentFolder == null) { // first screen
                            controller.findNavController().currentBackStackEntry?.savedStateHandle
                            VaultViewViewModel.mainVaultItems = list
                        }
                        val total = response?.data?.asJsonObject?.get("total")?.asInt ?: 0
                        // With a total of 45, a size of 40 keeps paging on, and the next page
                        // reaching 45 turns it off. A missing total counts as 0, which disables
                        // paging.
                        viewModel.loadMoreEnabled = total > (viewModel.array.value?.size ?: 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        viewModel.loadMoreEnabled = false
                    }
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    presenter?.swipeRefreshLayout?.isRefreshing = false
                    // The failure text decides the outcome, matched case-insensitively. "not
                    // available" empties the list, text containing "found" only stops paging and
                    // keeps the list, and anything else is shown to the user.
                    if ((message ?: "").contains("not available", true)) {
                        viewModel.loadMoreEnabled = false
                        viewModel.array.value = arrayListOf()
                    } else if ((message ?: "").contains("found", true)) {
                        viewModel.loadMoreEnabled = false
                    } else {
                        controller.activity?.let { a ->
                            a.showFailureMessage(message)
                        }
                    }
                }
            })
    }

    private fun deleteVaultItem(item: KIOVaultItem) {
        // An item without a uuid is ignored and no request is sent.
        item.vault_uuid?.let {
            val callback = object: ApiHelper.ApiRequestCallback {

                override fun onResponse(response: ApiResponse?) {
                    // Success reloads from the first page, but loadMoreEnabled is not reset here.
                    viewModel.currentPage = 0
                    loadData()
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    controller.activity?.let { a ->
                        a.showFailureMessage(message)
                    }
                }
            }
            // Folders and single items are deleted through separate endpoints.
            if (item.type == KIOVaultType.Folder.value)
                ApiClient.deleteVaultFolder(it, callback)
            else
                ApiClient.deleteVaultItem(it, callback)
        }
    }

    private fun moveItemPressed(item: KIOVaultItem) {
        // Folder choices always come from the root listing, even inside a folder. The list stays
        // empty until the root has loaded at least once.
        val folders = VaultViewViewModel.mainVaultItems.filter { it.type == KIOVaultType.Folder.value }
        var options = emptyArray<String>()
        if (viewModel.currentFolder != null) {
            // Inside a folder, the first option moves the item back to the root, which shifts each
            // folder's index by one.
            options += "The Vault"
        }
        for (folder in folders) {
            options += (folder.vault_name ?: "")
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(controller.context)
        builder.setTitle("Move to Folder")
            .setItems(options) { dialog, which ->
                moveItemToFolder(item, if (viewModel.currentFolder == null) folders[which] else (if (which == 0) null else folders[which - 1]))
                dialog.dismiss()
            }
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    private fun moveItemToFolder(item: KIOVaultItem, folder: KIOVaultItem?) {
        val callback = object: ApiHelper.ApiRequestCallback{
            override fun onResponse(response: ApiResponse?) {
                viewModel.currentPage = 0
                loadData()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller.activity?.let { a ->
                    a.showFailureMessage(message)
                }
            }
        }

        // A null folder means the item moves to the main vault.
        if (folder != null) {
            ApiClient.assignVaultFolder(folder.vault_uuid ?: "", item.vault_uuid ?: "", callback)
        } else {
            ApiClient.assignMainVaultFolder(item.vault_uuid ?: "", callback)
        }
    }

    private fun checkingBackstack() {
        controller.findNavController().currentBackStackEntry?.let {
            val savedStateHandle = it.savedStateHandle
            // The observer is registered only if the key is already present when the provider is
            // built. After that, each emitted path opens a file.
            if (savedStateHandle.contains(RESULT_FROM_PDF_FRAGMENT))
                savedStateHandle.getLiveData<String>(RESULT_FROM_PDF_FRAGMENT).observe(controller.viewLifecycleOwner, { result ->
                    openDocFile(result)
                })
        }
    }

    private fun openDocFile(path: String) {
        val pdfUri: Uri = FileProvider.getUriForFile(
            controller.requireContext(),
            controller.context?.packageName + ".provider",
            File(path)
        )
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_VIEW
        // The MIME type is fixed whatever the file is, so the apps offered are those that accept
        // this type.
        intent.setDataAndType(pdfUri, "application/msword")
        // The read grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // startActivity throws when no app handles the intent, and the catch shows an alert
        // instead.
        try {
            controller.context?.startActivity(intent)
        } catch (e: Exception) {
            controller.context?.let {
                Extensions.getActivity(it)?.let { activity ->
                    activity.showAlert("Error", "Unable to open the file", "Ok", { dialog, _ ->
                        dialog.dismiss()
                    })
                }
            }
        }
    }

    private fun initPlayer() {
        // The player is bound to the binding's player view and the presenter's container once,
        // during init. playAudio and destroyPlayer only delegate to it and do nothing if it is
        // null.
        audioPlayer = ExoAudioPlayer(controller.requireContext(), controller.binding?.exoPlayer, presenter?.exoPlayerContainer)
        audioPlayer?.initPlayer()
    }

    fun playAudio(item: KIOVaultItem) {
        audioPlayer?.playAudio(item)
    }

    fun destroyPlayer() {
        audioPlayer?.destroyPlayer()
    }

}
