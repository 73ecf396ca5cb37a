/*
 * Holds only the listener interface, whose onFormatsSaved gets every chosen format in one call as
 * an index list.
 */
package com.valterel.kahunas.diet.dietPlan.dialogs

import androidx.fragment.app.DialogFragment

/**
 * Barcode format picker ("format_selector"); the picked indices into
 * ZXingScannerView.ALL_FORMATS go to the listener.
 */
class FormatSelectorDialogFragment : DialogFragment() {

    interface FormatSelectorDialogListener {
        fun onFormatsSaved(selectedIndices: ArrayList<Int>)
    }
}
