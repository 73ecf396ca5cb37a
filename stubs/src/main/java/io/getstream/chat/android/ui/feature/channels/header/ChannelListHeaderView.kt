// Stand-in for the Stream chat SDK v6 ChannelListHeaderView (not served by any registry): the
// channel list's title, built in code. A FrameLayout, so callers can lay their own buttons over it.
package io.getstream.chat.android.ui.feature.channels.header

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import io.getstream.chat.android.ui.utils.dp

/**
 * Only a title here; the SDK's header also shows the current user's avatar and an action button.
 */
class ChannelListHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val title = TextView(context).apply {
        setTypeface(null, Typeface.BOLD)
        setPadding(0, dp(16), 0, dp(16))
    }

    init {
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setOnlineTitle(title: String) {
        this.title.text = title
    }
}
