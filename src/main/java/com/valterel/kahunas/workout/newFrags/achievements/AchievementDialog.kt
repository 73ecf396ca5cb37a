/*
 * Shows a dialog for one beaten record held in an AchievementInfo, with the old value struck
 * through beside the new one and the margin it was beaten by. onCreate sets up the window, then
 * runs four steps in order: tint the trophy images, cache views from the binding, attach the close
 * handler and strike-through, and fill in the text. Caching must come before the last two steps,
 * because they only reach the views through the cached fields.
 */
package com.valterel.kahunas.workout.newFrags.achievements

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.graphics.ColorUtils

import com.valterel.kahunas.base.BaseDialog
import com.valterel.kahunas.databinding.DialogAchievementsBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.newModels.KIOAchievementTypes

class AchievementDialog(
    context: Context,
    private val achievementInfo: AchievementInfo
) : BaseDialog<DialogAchievementsBinding>(context, DialogAchievementsBinding::inflate) {

    /**
     * Null until initUI copies them from the binding, and they stay null if the binding is null;
     * every later use goes through ?., so nothing is set in that case.
     */
    private var closeBtn: ImageButton? = null
    private var recordBeatBy: TextView? = null
    private var exerciseTitle: TextView? = null
    private var exerciseOldRecord: TextView? = null
    private var exerciseNewRecord: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With both cancel paths off, the close button is the only way to dismiss the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Colour 0 has zero alpha, so the window background is fully transparent.
        window?.setBackgroundDrawable(ColorDrawable(0))

        setTheme()
        initUI()
        initTargets()
        initAchievementData(achievementInfo)
    }

    private fun initAchievementData(achievementInfo: AchievementInfo) {
        // The type string is matched against the enum's value. Set-volume records get a fixed
        // "Reps" suffix with no space, so "12" shows as "12Reps"; every other type gets the weight
        // unit appended instead.
        if (achievementInfo.achievementType == KIOAchievementTypes.MAX_SET_VOLUME.value) {
            exerciseTitle?.text = achievementInfo.title
            exerciseOldRecord?.text = achievementInfo.oldData + "Reps"
            exerciseNewRecord?.text = achievementInfo.newData + "Reps"
            recordBeatBy?.text = achievementInfo.difference
        } else {
            exerciseTitle?.text = achievementInfo.title
            exerciseOldRecord?.text = achievementInfo.oldData + achievementInfo.weightUnit
            exerciseNewRecord?.text = achievementInfo.newData + achievementInfo.weightUnit
            recordBeatBy?.text = achievementInfo.difference
        }
    }

    private fun setTheme() {
        val accentColor = KIOThemeManager.shared.accentColor()
        if (accentColor != null) {
            val accent = accentColor
            // Alpha 20 out of 255 gives a faint wash of the accent behind the trophy. When there
            // is no accent colour, no tint is applied.
            val accentWithTransparency = ColorUtils.setAlphaComponent(accent, 20)
            binding?.tropyBackgrond?.setImageTintList(ColorStateList.valueOf(accentWithTransparency))
            binding?.tropyIcon?.setImageTintList(ColorStateList.valueOf(accent))
            binding?.achievementItem?.circleIcon?.setImageTintList(ColorStateList.valueOf(accent))
        }
    }

    private fun initUI() {
        closeBtn = binding?.closeBtn
        recordBeatBy = binding?.recordBeatBy
        exerciseTitle = binding?.achievementItem?.exerciseTitle
        exerciseOldRecord = binding?.achievementItem?.exerciseOldRecord
        exerciseNewRecord = binding?.achievementItem?.exerciseNewRecord
    }

    private fun initTargets() {
        closeBtn?.setOnClickListener { dismiss() }
        // The old record is shown struck through, because the new value replaces it.
        exerciseOldRecord?.let { Extensions.showStrikeThrough(it, true) }
    }
}
