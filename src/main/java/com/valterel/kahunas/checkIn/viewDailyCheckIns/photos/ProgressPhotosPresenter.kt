/*
 * Holds the views of the progress photos screen, taken from the fragment's binding, plus a new
 * sectioned adapter, and tints the compare button with the theme accent.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.photos

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

/**
 * V in MVC
 */
class ProgressPhotosPresenter(var controller: ProgressPhotosFragment) {
    var recyclerView: RecyclerView? = null

    var recyclerViewAdapter: SectionedRecyclerViewAdapter? = null

    var compareButton: ExtendedFloatingActionButton? = null

    var noPhotosView: TextView? = null


    /**
     * initUI must run first, because setTheme tints the compareButton that initUI assigns.
     */
    init {
        initUI()
        setTheme()
    }

    private fun initUI() {
        // A null binding leaves all three views null, and the safe calls made on them then do
        // nothing.
        recyclerView = controller.binding?.photosRecyclerView
        // The adapter is created here but is not attached to recyclerView in this class.
        recyclerViewAdapter = SectionedRecyclerViewAdapter()
        compareButton = controller.binding?.photosCompareBtn
        noPhotosView = controller.binding?.noPhotosView
    }

    private fun setTheme() {
        // With no accent color, the button keeps its layout tint.
        KIOThemeManager.shared.accentColor()?.let { compareButton?.backgroundTintList = ColorStateList.valueOf(it) }
    }
}
