/*
 * Negative-button listener forwarding the click to a callback; it holds no sheet and dismisses
 * nothing.
 */
package com.valterel.kahunas.base.common.base

import android.view.View
import com.valterel.kahunas.base.common.dialog.DialogSheet

class BaseFragmentShowNoteDialogClosure2x2(private val negativeClickListener: () -> Unit) : DialogSheet.OnNegativeClickListener
{
	override fun onClick(view: View)
	{
		negativeClickListener.invoke()
	}
}
