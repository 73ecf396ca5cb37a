/*
 * Drives the create-vault screen: it binds click listeners and LiveData observers so that the view
 * model's selected type, package list and attached file redraw the presenter's views. On submit it
 * checks the form and sends a multipart request that creates either a folder or a vault item. The
 * presenter must exist before initTargets runs and before the first type-selector reload, because
 * both use its views. Form text is read from the presenter's fields at submit time, while the
 * type, package, folder and access choices come from the view model. Both create paths share the
 * package and access fields, and on success they show an alert whose OK button pops the top
 * navigation back stack.
 */
package com.valterel.kahunas.vault.create

import android.util.Log
import android.view.Menu
import android.widget.PopupMenu
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.valterel.kahunas.supportingFiles.model.KIOPackage
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.network.ProgressFileRequestBody
import com.valterel.kahunas.supportingFiles.network.ProgressTracker
import com.google.gson.Gson
import okhttp3.RequestBody

/**
 * The controller supplies the binding, the activity, the context and the view lifecycle owner.
 * With a null viewModel, every safe call on it does nothing, so selections and validation values
 * are lost.
 */
class CreateVaultProvider(
    var controller: CreateVaultFragment,
    var viewModel: CreateVaultViewModel?
) {

    private var presenter: CreateVaultPresenter? = null
    /**
     * This helper opens the attachment picker, and its callback delivers the picked attachments to
     * attachFile.
     */
    var attachmentsHelper: AttachmentsHelper? = null

    init {
        presenter = CreateVaultPresenter(controller)
        // When the view model has no type yet, the selector starts on File.
        presenter?.reloadTypeSelector(viewModel?.fileTypeSelected?.value ?: KIOVaultItemType.File)
        attachmentsHelper = AttachmentsHelper(controller)
        initTargets()

        // isNullOrEmpty covers both a null view model and an empty list, so a view model that
        // already holds packages skips the network request.
        if (viewModel?.packages?.value.isNullOrEmpty()) {
            getPackages()
        }
    }

    private fun initTargets() {
        controller.binding?.headerView?.backButton?.setOnClickListener {
            controller.activity?.onBackPressed()
        }

        // These observers are bound to viewLifecycleOwner, so they stop with the fragment's view.
        // LiveData delivers an already set value on observe, so the selector can be reloaded again
        // right after the init call.
        viewModel?.fileTypeSelected?.observe(controller.viewLifecycleOwner, {
            presenter?.reloadTypeSelector(it)
        })

        viewModel?.packages?.observe(controller.viewLifecycleOwner, {
            presenter?.reloadPackages(it)
        })

        viewModel?.attachedFile?.observe(controller.viewLifecycleOwner, {
            presenter?.setFile(it)
        })

        // The type buttons only write to the view model. The fileTypeSelected observer does the
        // redraw, which keeps the view model as the single source of the selected type.
        presenter?.fileTypeButton?.setOnClickListener {
            viewModel?.fileTypeSelected?.value = KIOVaultItemType.File
        }

        presenter?.editorTypeButton?.setOnClickListener {
            viewModel?.fileTypeSelected?.value = KIOVaultItemType.Article
        }

        presenter?.videoUrlTypeButton?.setOnClickListener {
            viewModel?.fileTypeSelected?.value = KIOVaultItemType.VideoUrl
        }

        presenter?.fileView?.setOnClickListener {
            addFilePressed()
        }

        presenter?.submitButton?.setOnClickListener {
            submitPressed()
        }
    }

    private fun addFilePressed() {
        // Item ids 1 and 2 must match the branches in the click listener below.
        val popupMenu = PopupMenu(controller.context, presenter?.fileView)
        popupMenu.menu.add(Menu.NONE, 1, 1, "Video")
        popupMenu.menu.add(Menu.NONE, 2, 2, "File")
        popupMenu.setOnMenuItemClickListener { item ->
            when(item.itemId)
            {
                1 -> {
                    attachFile(KIOFileType.Video)
                }
                2 -> {
                    attachFile(KIOFileType.Document)
                }
            }
            // The listener returns true for any item, including an id that has no branch, which
            // marks the click as handled.
            true
        }
        popupMenu.show()
    }

    private fun attachFile(type: KIOFileType) {
        // The callback receives a list. Only the first attachment is used, and an empty list
        // changes nothing.
        attachmentsHelper?.attachFile(type) {
            val attachment = it.firstOrNull()
            attachment?.let {
                // Uploads are limited to 500 MB
                if (attachment.getSizeMB() > 500) {
                    controller.activity?.let {
                        it.showAlert(message = "Selected file exceeds the maximum upload size (500MB)")
                    }
                } else {
                    // Setting attachedFile triggers the observer, which passes the file to
                    // presenter.setFile.
                    viewModel?.attachedFile?.value = attachment
                }
            }
        }
    }

    private fun getPackages() {
        ApiClient.packageList(object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    // Any parse failure, such as missing data or data that is not a JSON array, is
                    // caught and only printed. The package list is then left as it was.
                    val packages = Gson().fromJson(response?.data?.asJsonArray, Array<KIOPackage>::class.java)
                    val updatedList = ArrayList(packages.asList())
                    // The "All" entry is inserted at index 0, so the server's packages start at
                    // index 1.
                    updatedList.add(0, KIOPackage("All", "all"))
                    viewModel?.packages?.value = updatedList
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // On failure the error is only logged and the package list stays empty, so the
                // next provider built with this view model requests it again.
                Log.d("API", message ?: "")
            }
        })
    }

    private fun submitPressed() {
        // Folders need only a name. Items also need the field that matches their selected type.
        if (viewModel?.createFolder == true) {
            val titleText = presenter?.titleEditText?.text
            if (titleText.isNullOrEmpty()) {
                controller.activity?.let {
                    it.showAlert(message = "Name is required")
                }
                return
            }
            createFolder()
        } else {
            val titleText = presenter?.titleEditText?.text
            if (titleText.isNullOrEmpty()) {
                controller.activity?.let {
                    it.showAlert(message = "Name is required")
                }
                return
            }
            // These type checks run one after another, but only the branch for the selected type
            // can match. The first failed check shows its alert and returns, so the user sees only
            // one message at a time.
            if (viewModel?.fileTypeSelected?.value == KIOVaultItemType.File) {
                if (viewModel?.attachedFile?.value == null) {
                    controller.activity?.let {
                        it.showAlert(message = "File is required")
                    }
                    return
                }
            }
            if (viewModel?.fileTypeSelected?.value == KIOVaultItemType.Article) {
                val contentText = presenter?.contentEditorTextView?.text
                if (contentText.isNullOrEmpty()) {
                    controller.activity?.let {
                        it.showAlert(message = "Content text is required")
                    }
                    return
                }
            }
            if (viewModel?.fileTypeSelected?.value == KIOVaultItemType.VideoUrl) {
                val videoText = presenter?.videoUrlEditText?.text
                if (videoText.isNullOrEmpty()) {
                    controller.activity?.let {
                        it.showAlert(message = "YouTube/Vimeo link is required")
                    }
                    return
                }
            }
            createItem()
        }
    }

    private fun createItem() {

        // A new tracker is made for each submission. Its context and index are passed to the file
        // request body.
        val progressTracker = ProgressTracker(controller.requireContext())

        val multipartBody = HashMap<String, RequestBody>()
        multipartBody["content_type"] = ApiClient.toRequestBody(viewModel?.fileTypeSelected?.value?.value)

        // Both the media-path block and the document block can run for the same attachment. Each
        // one receives the same map and the key "coach_file".
        if (viewModel?.fileTypeSelected?.value == KIOVaultItemType.File) {
            viewModel?.attachedFile?.value?.let { kioAttachment ->
                kioAttachment.miMedia?.mediaPath?.let { mediaPath ->
                    try {
                        ProgressFileRequestBody.initWithFilePath(mediaPath, progressTracker, progressTracker.context, progressTracker.index(), CreateVaultProviderCreateItemClosure1x1x1(multipartBody, "coach_file"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            viewModel?.attachedFile?.value?.let { kioAttachment ->
                kioAttachment.document?.let { mediaDoc ->
                    try {
                        ProgressFileRequestBody.initWithFileDoc(
                            mediaDoc,
                            progressTracker,
                            CreateVaultProviderCreateItemClosure2x1(multipartBody, "coach_file")
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else if (viewModel?.fileTypeSelected?.value == KIOVaultItemType.VideoUrl) {
            // Calling toString on a null text gives the string "null". submitPressed has already
            // required this field to be non-empty.
            val videoUrlText = presenter?.videoUrlEditText?.text.toString()
            multipartBody["video_url"] = ApiClient.toRequestBody(videoUrlText)
        } else {
            // Article line breaks are sent as HTML
            val contentText = presenter?.contentEditorTextView?.text.toString().replace("\n", "<br>")
            multipartBody["coach_article"] = ApiClient.toRequestBody(contentText)
        }

        val titleText = presenter?.titleEditText?.text.toString()
        multipartBody["vault_name"] = ApiClient.toRequestBody(titleText)

        // folder_uuid is added only when there is a current folder. A null vault_uuid is sent as
        // an empty string.
        viewModel?.currentFolder?.let {
            multipartBody["folder_uuid"] = ApiClient.toRequestBody(viewModel?.currentFolder?.vault_uuid ?: "")
        }

        val selectedPackageUuid = viewModel?.selectedPackage?.uuid ?: ""
        // The uuid is wrapped as a one-element JSON-style array. A uuid of "all" becomes ["all"],
        // and no selection becomes [""].
        multipartBody["package"] = ApiClient.toRequestBody("[\"$selectedPackageUuid\"]")

        // Future access sends interval and number, each wrapped as a one-element array. Otherwise
        // give_access is set to ["immediately"]. A null future-term text would be interpolated as
        // ["null"].
        if (viewModel?.accessInFuture == true) {
            val interval = viewModel?.accessInterval ?: ""
            multipartBody["interval"] = ApiClient.toRequestBody("[\"$interval\"]")
            val futureTerm = presenter?.futureTermEditText?.text
            multipartBody["number"] = ApiClient.toRequestBody("[\"$futureTerm\"]")
        } else {
            multipartBody["give_access"] = ApiClient.toRequestBody("[\"immediately\"]")
        }

        // The tracker is shown and loading is switched on before the request. Both callbacks
        // switch loading off again.
        progressTracker.show()
        presenter?.showLoading(true)
        ApiClient.createVaultItem(
            multipartBody,
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    presenter?.showLoading(false)
                    controller.activity?.let {
                        // OK dismisses the dialog and pops the top back stack to leave this
                        // screen. If the context or its activity is gone by then, nothing is
                        // popped.
                        it.showAlert("", "Created successfully", "Ok", { dialog, _ ->
                            dialog.dismiss()
                            controller.context?.getActivity()?.topNavController()?.popBackStack()
                        })
                    }
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    presenter?.showLoading(false)
                    controller.activity?.let {
                        it.showFailureMessage(message)
                    }
                }
            })
    }

    /**
     * This mirrors createItem's package and access fields. It sends folder_name instead of
     * vault_name and adds no content type, file or folder_uuid.
     */
    private fun createFolder() {
        val progressTracker = ProgressTracker(controller.requireContext())

        val multipartBody = HashMap<String, RequestBody>()
        // submitPressed has already checked that the name is non-empty.
        multipartBody["folder_name"] = ApiClient.toRequestBody(presenter?.titleEditText?.text.toString())

        val selectedPackageUuid = viewModel?.selectedPackage?.uuid ?: ""
        multipartBody["package"] = ApiClient.toRequestBody("[\"$selectedPackageUuid\"]")

        if (viewModel?.accessInFuture == true) {
            val interval = viewModel?.accessInterval ?: ""
            multipartBody["interval"] = ApiClient.toRequestBody("[\"$interval\"]")
            val futureTerm = presenter?.futureTermEditText?.text
            multipartBody["number"] = ApiClient.toRequestBody("[\"$futureTerm\"]")
        } else {
            multipartBody["give_access"] = ApiClient.toRequestBody("[\"immediately\"]")
        }

        progressTracker.show()
        presenter?.showLoading(true)
        ApiClient.createVaultFolder(
            multipartBody,
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    presenter?.showLoading(false)
                    controller.activity?.let {
                        it.showAlert("", "Created successfully", "Ok", { dialog, _ ->
                            dialog.dismiss()
                            // Same flow as in createItem: the dialog is dismissed, then the back
                            // stack is popped if the activity is still reachable.
                            controller.context?.getActivity()?.topNavController()?.popBackStack()
                        })
                    }
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    // Loading is cleared before the server's failure message is shown, so the form
                    // can be submitted again.
                    presenter?.showLoading(false)
                    controller.activity?.let {
                        it.showFailureMessage(message)
                    }
                }
            })
    }
}
