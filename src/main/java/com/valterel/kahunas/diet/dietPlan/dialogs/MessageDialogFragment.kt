/*
 * Holds only the listener interface; onDialogPositiveClick passes the dialog that was confirmed to
 * the host.
 */
package com.valterel.kahunas.diet.dietPlan.dialogs

import androidx.fragment.app.DialogFragment

/**
 * Scanner message dialog ("scan_results"); its OK button hands control back to the scanner.
 */
class MessageDialogFragment : DialogFragment() {

    interface MessageDialogListener {
        fun onDialogPositiveClick(dialog: DialogFragment)
    }
}
