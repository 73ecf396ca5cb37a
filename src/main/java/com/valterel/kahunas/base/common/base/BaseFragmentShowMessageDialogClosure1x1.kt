/*
 * Positive-button listener that runs the caller's callback and then dismisses the sheet.
 */
package com.valterel.kahunas.base.common.base

import android.view.View
import com.valterel.kahunas.base.common.dialog.DialogSheet

class BaseFragmentShowMessageDialogClosure1x1(private val positiveClickListener: () -> Unit,
                                              private val sheet: DialogSheet) : DialogSheet.OnPositiveClickListener
{
	override fun onClick(view: View)
	{
		// The callback runs first, while the sheet is still open.
		positiveClickListener.invoke()
		sheet.dismiss()
	}
}
