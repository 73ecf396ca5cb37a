/*
 * A negative-button listener that dismisses the sheet it was built with, whatever view is passed
 * to onClick.
 */
package com.valterel.kahunas.base.common.base

import android.view.View
import com.valterel.kahunas.base.common.dialog.DialogSheet

class BaseActivityShowQuitDialogClosure1x2(private val sheet: DialogSheet) :
    DialogSheet.OnNegativeClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
    }
}
