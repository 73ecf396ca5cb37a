// Stand-in for the Stream chat SDK v6 UserAvatarView (not served by any registry): shows a user's
// initials; it loads no image.
package io.getstream.chat.android.ui.widgets.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import io.getstream.chat.android.models.User

class UserAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
    }

    fun setUser(user: User) {
        text = user.name.ifBlank { user.id }.split(' ').filter { it.isNotEmpty() }.take(2)
            .joinToString("") { it.take(1).uppercase() }
    }
}
