// Stand-in for the Stream chat SDK v6 UI components (not served by any registry): helpers shared
// by the stand-in views, which are built in code and hold no resources.
package io.getstream.chat.android.ui.utils

import android.view.View
import io.getstream.chat.android.models.Channel

internal fun View.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

/** The channel's name, or else the names of its other members. */
internal fun Channel.displayName(currentUserId: String?): String = name.ifBlank {
    members.map { it.user }.filter { it.id != currentUserId }.joinToString { it.name.ifBlank { it.id } }
}
