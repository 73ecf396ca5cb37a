/*
 * Positive-button listener that invokes positiveClickListener and then dismisses the sheet, in
 * that order.
 */
package com.valterel.kahunas.base.common.base

import android.view.View
import com.valterel.kahunas.base.common.dialog.DialogSheet

class BaseFragmentShowNoteDialogClosure2x1(private val positiveClickListener: () -> Unit,
                                           private val sheet: DialogSheet) : DialogSheet.OnPositiveClickListener
{
	override fun onClick(view: View)
	{
		positiveClickListener.invoke()
		sheet.dismiss()
	}
}
