/*
 * Callback bound to one water item that closes the keyboard using that item's root view.
 */
package com.valterel.kahunas.dashaboard.ui

import com.valterel.kahunas.databinding.WaterLevelItemBinding
import com.valterel.kahunas.supportingFiles.Extensions

/**
 * Hides the soft keyboard opened from the water widget.
 */
internal class DashBoardFragmentSetupProgressWidgetRecyclerViewClosure1x4x2(
    private val fragment: DashBoardFragment,
    private val itemBinding: WaterLevelItemBinding
) : () -> Unit {
    override fun invoke() {
        // After detach the context is null and nothing happens.
        fragment.context?.let { Extensions.closeSoftKeyboard(it, itemBinding.root) }
    }
}
