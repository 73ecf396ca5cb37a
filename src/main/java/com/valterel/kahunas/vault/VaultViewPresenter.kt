/*
 * Drives the vault screen from the fragment's view binding. It shows the folder title, sets up a
 * three-column grid whose taps play audio or open a folder, and shows the add buttons according to
 * the user's role and the current folder. It rebuilds the list from the current search text, and
 * asks the provider for more pages when the filter finds nothing.
 */
package com.valterel.kahunas.vault

import android.content.res.ColorStateList
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.model.KIOVaultItem
import com.example.jean.jcplayer.view.JcPlayerView
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.gson.Gson

/**
 * The controller's binding and view model must exist before construction, because the init block
 * reads them at once.
 */
class VaultViewPresenter(var controller: VaultViewFragment)
{
    var adapter : VaultAdapter = VaultAdapter()

    var searchTextField : EditText? = null
    var clearButton : ImageButton? = null
    var scrollView : NestedScrollView? = null
    var itemsRecycler : RecyclerView? = null
    var audioPlayer : JcPlayerView? = null
    var addFileButton : ImageButton? = null
    var addFolderButton : ImageButton? = null
    var exoStyledPlayer : PlayerControlView? = null
    var exoPlayerContainer : LinearLayout? = null
    var swipeRefreshLayout:SwipeRefreshLayout? = null

    init {
        initUI()
    }

    private fun initUI() {
        val folder = controller.viewModel.currentFolder
        controller.binding?.headerView?.titleTextView?.text = folder?.vault_name ?: "Content Library"
        searchTextField = controller.binding?.searchEditText
        clearButton = controller.binding?.clearSearchButton
        scrollView = controller.binding?.scrollView
        itemsRecycler = controller.binding?.recyclerView
        audioPlayer = controller.binding?.jcplayer
        addFileButton = controller.binding?.addFileButton
        addFolderButton = controller.binding?.addFolderButton
        exoStyledPlayer = controller.binding?.exoPlayer
        exoPlayerContainer = controller.binding?.exoPlayerContainer
        // Audio taps go to the provider for playback, and folder taps open a new vault screen.
        adapter.init(controller, {i -> playAudioItem(i)}) {i -> openFolder(i)}
        itemsRecycler?.adapter = adapter
        itemsRecycler?.layoutManager = GridLayoutManager(controller.context,3)
        swipeRefreshLayout = controller.binding?.swipeRefreshLayout
        setTheme()

        // If the user is null or not a coach, or is a child coach, both add buttons are hidden. A
        // coach sees both at the root, but only the add-file button inside a folder.
        if (DataManager.shared.currentUser?.isCoach != true || DataManager.shared.currentUser?.isChildCoach == true) {
            addFileButton?.visibility = View.GONE
            addFolderButton?.visibility = View.GONE
        }
        else if (folder == null) {
            addFileButton?.visibility = View.VISIBLE
            addFolderButton?.visibility = View.VISIBLE
        }
        else {
            addFileButton?.visibility = View.VISIBLE
            addFolderButton?.visibility = View.GONE
        }
    }

    /**
     * The not-found view is hidden first and shown again only when the shown list is empty and the
     * view model allows no further loading.
     */
    fun updateList(array: ArrayList<KIOVaultItem>?) {
        controller.binding?.notFoundView?.visibility = View.GONE

        val search = searchTextField?.text
        // An empty search shows the array unchanged, and a null array is passed through as is.
        if (search.isNullOrEmpty()) {
            adapter.updateItems(array)
            if (array.isNullOrEmpty() && !controller.viewModel.loadMoreEnabled) {
                controller.binding?.notFoundView?.visibility = View.VISIBLE
            }
        } else {
            // Names are matched without regard to case, and items with a null name are dropped:
            // searching "rep" keeps "Reports" but not an unnamed item.
            val filteredArray = array?.filter {
                it.vault_name?.contains(search.toString(), ignoreCase = true) ?: false
            }
            adapter.updateItems(ArrayList(filteredArray ?: emptyList()))
            if (filteredArray.isNullOrEmpty()) {
                // If a filter finds nothing, another page is requested so that matches may still
                // arrive; the not-found view appears only once paging is disabled.
                controller.provider?.loadMore()
                if (!controller.viewModel.loadMoreEnabled) {
                    controller.binding?.notFoundView?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The item is passed to the same destination as JSON under the "currentFolder" key.
     */
    private fun openFolder(item:KIOVaultItem) {
        //Load vaultviewfragment again, but with the selected folder
        controller.context?.getActivity()?.topNavController()?.navigateTo(
            R.id.vaultViewFragment,
            bundleOf("currentFolder" to Gson().toJson(item))
        )
    }

    private fun playAudioItem(item:KIOVaultItem) {
        controller.provider?.playAudio(item)
    }

    fun clearViews() {
        searchTextField?.setText("")
    }

    fun setTheme() {
        // If there is no accent color, the method returns early and every view keeps its default
        // tint.
        val accentColor = KIOThemeManager.shared.accentColor() ?: return
        searchTextField?.setCursorColor(controller.requireContext(), accentColor)
        controller.binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(accentColor)
        addFileButton?.imageTintList = ColorStateList.valueOf(accentColor)
        addFolderButton?.imageTintList = ColorStateList.valueOf(accentColor)
    }
}
