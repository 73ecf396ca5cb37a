// Stand-in for the Stream chat SDK v6 MessageListHeaderView (not served by any registry): a back
// button and the channel's title and subtitle, built in code. A FrameLayout, so callers can lay
// their own buttons over it.
package io.getstream.chat.android.ui.feature.messages.header

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import io.getstream.chat.android.ui.utils.dp

class MessageListHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface TitleClickListener {
        fun onTitleClicked()
    }

    fun interface BackButtonClickListener {
        fun onClick()
    }

    /**
     * The back button here is a text glyph, while the SDK header draws an icon.
     */
    private val backButton = TextView(context).apply {
        text = "‹"
        textSize = 24f
        gravity = Gravity.CENTER
    }
    private val title = TextView(context).apply {
        setTypeface(null, Typeface.BOLD)
        gravity = Gravity.CENTER
    }
    private val subtitle = TextView(context).apply { gravity = Gravity.CENTER }
    private val titleColumn = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(0, dp(12), 0, dp(12))
        addView(title)
        addView(subtitle)
    }

    init {
        addView(backButton, LayoutParams(dp(48), dp(48), Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleColumn, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTitle(title: String) {
        this.title.text = title
    }

    fun setSubtitle(subtitle: String) {
        this.subtitle.text = subtitle
    }

    fun setTitleClickListener(listener: TitleClickListener) {
        titleColumn.setOnClickListener { listener.onTitleClicked() }
    }

    fun setBackButtonClickListener(listener: BackButtonClickListener) {
        backButton.setOnClickListener { listener.onClick() }
    }
}
