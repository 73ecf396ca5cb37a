/*
 * Dialog button listener that dismisses the dialog for any button; null dialogs are ignored.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

import android.content.DialogInterface

class ViewWorkoutPlanProviderShowSavedPlanDialogClosure2 internal constructor() : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
