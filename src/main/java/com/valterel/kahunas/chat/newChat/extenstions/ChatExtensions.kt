/*
 * Chat screen helpers: reading a file extension from a name, and the back-arrow toolbar that the
 * group chat screens share.
 */
package com.valterel.kahunas.chat.newChat.extenstions

import android.content.res.ColorStateList
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager

/** The extension of [name] without the dot, e.g. "pdf" for "report.pdf"; empty when it has none. */
fun String.getFileExtensionFromName(name: String): String = name.substringAfterLast('.', "")

/** A back arrow in the accent colour that leaves the screen. */
fun Fragment.initToolbar(toolbar: Toolbar) {
    toolbar.setNavigationIcon(R.drawable.ic_icon_left)
    // Without an accent colour the icon keeps its own tint.
    KIOThemeManager.shared.accentColor()?.let {
        toolbar.navigationIcon?.setTintList(ColorStateList.valueOf(it))
    }
    // navigateUp goes to the previous destination in this fragment's navigation graph.
    toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
}
