/*
 * Positive-button listener for a DialogSheet that only dismisses the sheet it was built with.
 */
package com.valterel.kahunas.base.common.base

import android.view.View
import com.valterel.kahunas.base.common.dialog.DialogSheet

class BaseFragmentShowErrorDialogClosure1x1(private val sheet: DialogSheet) : DialogSheet.OnPositiveClickListener
{
	override fun onClick(view: View)
	{
		sheet.dismiss()
	}
}
