package com.valterel.kahunas.coach.home

import android.content.Context
import android.content.res.ColorStateList
import android.view.View

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valterel.kahunas.R
import com.valterel.kahunas.coach.clientView.ClientViewActivity
import com.valterel.kahunas.databinding.ItemClientBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiHelper

import kotlin.Pair

class ClientViewHolder(
    val itemBinding: ItemClientBinding,
    val context: Context,
    val chatBtnCallback: ((user: KIOUser) -> Unit)
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item: KIOUser) {
        // Image loading failures are caught and logged so a bad profile URL never stops the rest
        // of the row from binding.
        try {
            Glide.with(itemBinding.avatarImageView.context)
                .load(ApiHelper().getUrlWithHeaders(item.profile))
                .into(itemBinding.avatarImageView);
        }catch (e:Exception){
            e.printStackTrace()
        }
        itemBinding.userNameTextView.text = item.fullName
        // A missing check-in day clears the text instead of leaving the previous row's value in a
        // recycled view.
        itemBinding.checkInDaysTextView.text = item.check_in_day ?: ""
        // The chat badge shows only for a positive count; null or zero hides it, so recycled rows
        // never keep a stale badge.
        if (item.unread_chat_count != null && item.unread_chat_count!! > 0) {
            itemBinding.chatBadge.visibility = View.VISIBLE
            itemBinding.chatBadgeCountTextview.text = item.unread_chat_count.toString()
        } else {
            itemBinding.chatBadge.visibility = View.GONE
        }

        itemBinding.notificationsBadge.visibility =
            if (item.unread_notification_count == null || item.unread_notification_count!! <= 0) View.GONE else View.VISIBLE

        // Returns early without changing tints when no accent colour is set.
        setTheme()

        // Click targets are only wired up for a signed-in coach
        if (DataManager.shared.currentUser?.isClient() == false) {
            initTargets(item)
        }

        var chatBtn: View? = null
        chatBtn = itemBinding.chatButtonContainer

        checkAndHideChatBtn(item, chatBtn)

    }

    //region init UI
    fun initTargets(item: KIOUser) {
        itemView.setOnClickListener {
            // Opening the client screen depends on the view button being visible, so hiding that
            // button also disables the row tap.
            if (itemBinding.viewButton.visibility == View.VISIBLE) {
                println("IA_SELECT_CLINT")
                ClientViewActivity.start(context, item)
            }
        }

        itemBinding.chatButton.setOnClickListener { chatBtnCallback.invoke(item) }
        itemBinding.notificationsButton?.setOnClickListener {
            notificationsPressed(item, it.context)
        }
    }
    //endregion

    //region chat enabled
    private fun checkAndHideChatBtn(user: KIOUser, chatBtn: View?) {
        // With no assignee the button's visibility is left as it was, which on a recycled row may
        // still reflect a previous client.
        if (!user.assign_to.isNullOrEmpty()) {
            if (user.assign_to != DataManager.shared.currentUser?.uuid) {
                chatBtn?.visibility = View.GONE
            } else {
                chatBtn?.visibility = View.VISIBLE
            }
        }
    }
    //endregion

    //region notificationsPressed
    fun notificationsPressed(user: KIOUser, context: Context?) {
        with(Extensions) {
            // Navigation silently does nothing if the context has no activity or the activity has
            // no top nav controller.
            context?.getActivity()?.topNavController()?.navigateTo(
                R.id.notificationsFragment,
                bundleOf(Pair("selectedUserUUID", user.uuid))
            )
        }
    }
    //endregion

    fun setTheme() {
        val accentColor = KIOThemeManager.shared.accentColor() ?: return
        itemBinding.viewButton?.imageTintList = ColorStateList.valueOf(accentColor)
        itemBinding.chatButton?.imageTintList = ColorStateList.valueOf(accentColor)
        itemBinding.notificationsButton?.imageTintList = ColorStateList.valueOf(accentColor)

    }

}
