/*
 * Takes view references from the fragment's binding and keeps them in nullable fields for the
 * circuit detail screen, then tints the rounds and rest labels with the theme's accent colour.
 * Construction runs the lookup first and the theming second, because theming reads fields that the
 * lookup fills.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.viewCircuit

import android.content.res.ColorStateList
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import at.blogc.android.views.ExpandableTextView

import com.valterel.kahunas.supportingFiles.KIOThemeManager

/**
 * The binding is read once, inside init, so it must already exist when this presenter is built.
 */
class ViewCircuitPresenter(var controller: ViewCircuitFragment?) {
    var headerTitle:TextView?=null
    var headerBackBtn:ImageButton?=null
    var headerEditButton:ImageButton?=null

    var instructionsButton:ImageButton?=null
    var instructionsContainer : LinearLayout?=null
    var instructionsTextView : ExpandableTextView?=null
    var roundsTextView : TextView?=null
    var restTextView : TextView?=null
    var tagsCotainer : LinearLayout?=null
    var tagsRecyclerView : RecyclerView?=null
    var circuitTitle:TextView?=null
    var circuitRecyclerView : RecyclerView?=null
    init{
        initUI()
        setTheme()
    }

    /**
     * Every lookup uses safe calls, so a null controller, binding or headerView leaves that field
     * null instead of throwing.
     */
    private fun initUI(){
        headerTitle=controller?.binding?.headerView?.headerMainTitle
        headerBackBtn=controller?.binding?.headerView?.backBtn
        instructionsContainer=controller?.binding?.circuitInstrcutionsContainer
        instructionsTextView=controller?.binding?.circuitInstructionsTextview
        roundsTextView=controller?.binding?.circuitRoundsTextview
        restTextView=controller?.binding?.circuitRestTextview
        tagsCotainer=controller?.binding?.tagsRecyclerviewContainer
        tagsRecyclerView=controller?.binding?.tagsRecyclerview
        circuitTitle=controller?.binding?.circuitTitle
        circuitRecyclerView=controller?.binding?.exercisesRecyclerview
        instructionsButton=controller?.binding?.notesBtn
        headerEditButton=controller?.binding?.headerView?.circuitEditButton
    }

    private fun setTheme(){
        val color = KIOThemeManager.shared.accentColor()
        // With no accent colour, both labels keep the colours set in the layout.
        if (color != null) {
            // Alpha 20 out of 255 is about 8% opacity, so accent 0xFF2196F3 becomes the faint
            // background 0x142196F3.
            val opscolor= ColorUtils.setAlphaComponent(color,20)
            roundsTextView?.backgroundTintList=ColorStateList.valueOf(opscolor)
            restTextView?.backgroundTintList=ColorStateList.valueOf(opscolor)
            roundsTextView?.setTextColor(color)
            restTextView?.setTextColor(color)
        }
    }
}
