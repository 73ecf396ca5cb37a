/*
 * Every callback is empty and it keeps no state, so attaching this watcher neither reads nor
 * changes the tags field's text.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import android.text.Editable
import android.text.TextWatcher

/**
 * Watcher of the tags field that does nothing: the typed tags are read from the field when the
 * plan is saved.
 */
internal class EditDetailedPlanNewProviderInitTargetsClosure5 : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
