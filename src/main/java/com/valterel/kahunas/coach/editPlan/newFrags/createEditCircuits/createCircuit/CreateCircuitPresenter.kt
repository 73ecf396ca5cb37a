/*
 * Caches the views of the create-circuit screen from the controller fragment's view binding, then
 * tints the save and add-exercise buttons with the theme's accent colour. Both steps run once from
 * init, so the presenter reflects the binding as it is at construction. A null controller or
 * binding leaves every field null. The theming is then skipped through safe calls.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.createCircuit

import android.content.res.ColorStateList
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.MultiAutoCompleteTextView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.supportingFiles.KIOThemeManager

class CreateCircuitPresenter(var controller : CreateCircuitFragment? = null) {

    /* UI Layouts */
    var circuitTitleField : EditText? = null
    var circuitTagsField : MultiAutoCompleteTextView? = null
    var circuitNoOfRoundsField : EditText? = null
    var circuitMinsField : EditText? = null
    var circuitSecsField : EditText? = null
    var circuitRecyclerview : RecyclerView? = null
    var circuitAddExerciseBtn : Button? = null
    var circuitInstrcutionsField : EditText? = null
    var circuitSaveBtn : Button? = null

    var headerTitle: TextView? = null
    var headerBackButton : ImageButton? = null
    var circuitTagsRecyclerView : RecyclerView? = null

    var tagsTitle : TextView? = null

    /**
     * initUI must run first because setTheme reads the button fields it fills.
     */
    init {
        initUI()
        setTheme()
    }

    private fun initUI() {

        circuitTitleField         = controller?.binding?.ccCircuitTitle
        circuitTagsField          = controller?.binding?.ccTagsAutoComplete
        circuitNoOfRoundsField    = controller?.binding?.ccNumberOfRounds
        circuitMinsField          = controller?.binding?.ccMinEdittext
        circuitSecsField          = controller?.binding?.ccSecsEdittext
        circuitRecyclerview       = controller?.binding?.ccExerciseRecyclerview
        circuitAddExerciseBtn     = controller?.binding?.ccAddExerciseButton
        circuitInstrcutionsField  = controller?.binding?.ccInstructionsEdittext
        circuitSaveBtn            = controller?.binding?.ccSaveButton
        // The header views come from the nested header binding, not from the fragment's top-level
        // views.
        headerTitle               = controller?.binding?.headerView?.headerMainTitle
        headerBackButton          = controller?.binding?.headerView?.backBtn
        circuitTagsRecyclerView   = controller?.binding?.circuitTagsRecyclerView
        tagsTitle                 = controller?.binding?.ccTagsTitle
    }


    private fun setTheme() {
        // If accentColor returns null, no button is tinted.
        KIOThemeManager.shared.accentColor()?.let { accentColorBg ->
            val accentColorAlphaBg = ColorUtils.setAlphaComponent(accentColorBg, 20)
            circuitSaveBtn?.backgroundTintList = ColorStateList.valueOf(accentColorBg)
            // The add button gets the faint tint behind full-accent text, while the save button is
            // filled with the full accent.
            circuitAddExerciseBtn?.backgroundTintList = ColorStateList.valueOf(accentColorAlphaBg)
            circuitAddExerciseBtn?.setTextColor(accentColorBg)
        }
    }

}
