/*
 * Zero-argument callback for the steps card that forwards straight to the fragment's
 * stepsErrorCallback.
 */
package com.valterel.kahunas.dashaboard.ui

/**
 * Steps card tapped while Health Connect is missing or not allowed: tell the user.
 */
internal class DashBoardFragmentSetupProgressWidgetRecyclerViewClosure1x2(
    private val fragment: DashBoardFragment
) : () -> Unit {
    override fun invoke() = fragment.stepsErrorCallback()
}
