/*
 * Extends the Stream channel list by adding icon buttons to its header in code.
 * setupChannelListHeader lets the library set up the header first, then hides it when SHOW_HEADER
 * is false. It adds a back button at the start and, for coaches with group chat enabled, a button
 * at the end that opens addGroupChannelFragment. addHeaderButton builds each ImageView, tints it
 * when an accent colour is available, and places it with FrameLayout parameters.
 */
package com.valterel.kahunas.chat.newChat.feature.channellist

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.ChatConstants
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import io.getstream.chat.android.ui.feature.channels.ChannelListFragment
import io.getstream.chat.android.ui.feature.channels.header.ChannelListHeaderView

/**
 * toInt rounds down: 25 dp at density 2.75 is 68.75, which gives 68 px.
 */
fun dpToPx(dp: Int, context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

/**
 * The user's channels under a header with a back button; coaches with group chat enabled also get a
 * button there that starts a new group.
 */
class CustomChannelListFragment : ChannelListFragment() {

    override fun setupChannelListHeader(channelListHeaderView: ChannelListHeaderView) {
        super.setupChannelListHeader(channelListHeaderView)
        // Missing arguments or a missing key both mean shown. ChatHelper's arguments set the
        // header to true.
        channelListHeaderView.isVisible = arguments?.getBoolean(ChatConstants.SHOW_HEADER, true) ?: true
        addHeaderButton(channelListHeaderView, R.drawable.ic_icon_left, "Back button", Gravity.START) {
            // Finishes the whole activity, not only this fragment.
            activity?.finish()
        }
        if (DataManager.shared.currentUser?.isCoach == true && DataManager.enableGroupChat) {
            addHeaderButton(channelListHeaderView, R.drawable.baseline_groups_24, "New group button", Gravity.END) {
                findNavController().navigateTo(R.id.addGroupChannelFragment)
            }
        }
    }

    private fun addHeaderButton(header: ChannelListHeaderView, icon: Int, description: String, side: Int, onClick: () -> Unit) {
        val context = header.context
        ImageView(context).apply {
            id = View.generateViewId()
            setImageResource(icon)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            contentDescription = description
            // If the theme colour cannot be found, the error is logged and the icon keeps its own
            // colours.
            val accentColor = try {
                KIOThemeManager.shared.accentColor()
            } catch (ex: Resources.NotFoundException) {
                Log.d(CustomChannelListFragment::class.java.name, ex.stackTraceToString())
                null
            }
            accentColor?.let { ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(it)) }
            val sizePx = dpToPx(25, context)
            // side (START or END) is combined with CENTER_VERTICAL, so the 25 dp square sits at
            // that edge, centred in the header's height.
            layoutParams = FrameLayout.LayoutParams(sizePx, sizePx, side or Gravity.CENTER_VERTICAL).apply {
                marginStart = dpToPx(16, context)
                marginEnd = dpToPx(16, context)
            }
            setOnClickListener { onClick() }
            header.addView(this)
        }
    }
}
