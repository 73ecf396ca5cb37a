/*
 * Presenter for the coach home screen that takes its views from the fragment's binding, tints them
 * with the theme accent colour and rebuilds the client list. updateList filters the given users by
 * the search text and by a saved active-only flag. It then groups them into sections by the
 * uppercase first letter of the full name, in sorted order, and asks the provider for more data
 * when few or no clients remain.
 */
package com.valterel.kahunas.coach.home

import android.content.res.ColorStateList
import android.widget.EditText
import android.widget.ImageButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valterel.kahunas.chat.newChat.activity.ChannelListActivity
import com.valterel.kahunas.chat.newChat.data.ChatNavType
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.setCursorColor
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

/**
 * Views are read from controller.binding during construction, so the binding must exist before
 * this presenter is created or every view field stays null.
 */
class HomePresenter(var controller: HomeFragment) {

    var searchTextField: EditText? = null
    var clearButton: ImageButton? = null

    var createClientButton: ImageButton? = null
    var scrollView: NestedScrollView? = null
    var clientsRecycler: RecyclerView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    init {
        initUI()
    }

    private fun initUI() {
        this.searchTextField = controller.binding?.searchEditText
        this.createClientButton = controller.binding?.createUserButton
        this.scrollView = controller.binding?.scrollView
        this.clientsRecycler = controller.binding?.clientsRecyclerView
        this.clientsRecycler?.adapter = SectionedRecyclerViewAdapter()
        this.swipeRefreshLayout = controller.binding?.swipeRefreshLayout
        this.clearButton = controller.binding?.clearSearchButton
        setTheme()
    }

    fun setTheme() {
        // With no accent colour the method returns early and leaves the default tints.
        var color = KIOThemeManager.shared.accentColor() ?: return

        this.searchTextField?.let { it.setCursorColor(controller.requireContext(), color) }
        this.createClientButton?.imageTintList = ColorStateList.valueOf(color)
        this.controller.binding?.filterUserButton?.imageTintList = ColorStateList.valueOf(color)

    }

    fun updateList(array: ArrayList<KIOUser>) {
        val filterText = searchTextField?.text

        val updated = ArrayList<KIOUser>()

        if (!filterText.isNullOrEmpty()) {
            // Only one trailing space is removed, so "Ann  " becomes "Ann ".
            val input = filterText.toString().removeSuffix(" ")
            val filtered = array.filter { user -> user.contains(input) }
            updated.addAll(filtered)

            if (filtered.isEmpty()) {
                // Nothing matched the search locally, so more users are requested from the
                // provider.
                controller.provider?.loadMore()
            }
        } else {
            updated.addAll(array)
        }

        // A missing value counts as "false"; only the exact string "true" keeps just users whose
        // status is "1".
        val selected = DataManager.shared.getSavedString("activeClientsSelected") ?: "false"
        val finalUpdated = if (selected == "true") {
            ArrayList(updated.filter { it.status == "1" })
        } else {
            updated
        }

        val recycler = clientsRecycler?.adapter as? SectionedRecyclerViewAdapter

        // clear existing sections
        recycler?.removeAllSections()

        // group clients by first letter of full name
        val grouped = finalUpdated.groupBy { client ->
            client.fullName.first().toString().uppercase()
        }

        // add sections alphabetically (A, B, C, D...)
        grouped.keys.sorted().forEach { letter ->
            val users = ArrayList(grouped[letter] ?: emptyList())

            recycler?.addSection(
                ClientsSection(letter, users) { user ->
                    controller.context?.let {
                        // Tapping a client opens the channel list for that user's uuid as a direct
                        // coach chat.
                        ChannelListActivity.start(
                            it,
                            user.uuid,
                            ChatNavType.COACH_DIRECT_USER.value
                        )
                    }
                }
            )
        }

        clientsRecycler?.adapter = recycler

        // A short list asks for more: 3 clients triggers loadMore, but 0 or 7 clients do not
        // trigger it here.
        if (finalUpdated.size in 1..6) {
            controller.provider?.loadMore()
        }
    }
    fun clearViews() {
        searchTextField?.setText("")
    }
}
