/*
 * Holds the views of a logged-workout detail screen, taken from the fragment's binding, and fills
 * them with the title, volume, time, notes and difficulty it is given. All view references are
 * read once, at construction, so the fragment's binding must already exist when this presenter is
 * built. If it does not, the fields stay null and the setters do nothing, since each one uses safe
 * calls. The edit button opens a popup menu and hands the chosen action code back to the caller.
 */
package com.valterel.kahunas.workout.workoutLogHistory.logedWorkout

import android.content.res.ColorStateList
import android.view.Menu
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.KIOThemeManager

class LogedWorkoutPresenter(var controller: LogedWorkoutFragment) {
    var headerTitle: TextView? = null
    var editButton: ImageView? = null
    var headerBackBtn: ImageButton? = null
    var warmupRecycler: RecyclerView? = null
    var workoutRecycler: RecyclerView? = null
    var cooldownRecycler: RecyclerView? = null
    var warmupTitle: TextView? = null
    var workoutTitle: TextView? = null
    var cooldownTitle: TextView? = null
    var totalVolume: TextView? = null
    var timeView: TextView? = null
    var difficultyLevelImage: ImageView? = null
    var notesText: TextView? = null
    var notesContainer: LinearLayout? = null

    /**
     * Views are captured here only once, so a binding recreated later is not picked up by this
     * presenter.
     */
    init {
        initUI()
    }

    private fun initUI() {
        headerTitle = controller.binding?.headerView?.headerMainTitle
        editButton = controller.binding?.headerView?.editButton
        headerBackBtn = controller.binding?.headerView?.backBtn
        warmupRecycler = controller.binding?.warmupRecycler
        workoutRecycler = controller.binding?.workoutRecycler
        cooldownRecycler = controller.binding?.cooldownRecycler
        warmupTitle = controller.binding?.warmupTitle
        workoutTitle = controller.binding?.workoutTitle
        cooldownTitle = controller.binding?.cooldownTitle
        totalVolume = controller.binding?.totalVolume
        timeView = controller.binding?.time
        difficultyLevelImage = controller.binding?.difficultyLevelImage
        notesText = controller.binding?.notesText
        notesContainer = controller.binding?.notesContainer
        // The button is made visible because showAttachmentsMenu anchors its popup on it.
        editButton?.visibility = View.VISIBLE
    }

    fun setTitile(title: String) {
        headerTitle?.text = title
    }

    fun setTheme() {
        val color = KIOThemeManager.shared.accentColor()
        // When no accent color is returned, the button keeps its existing tint.
        if (color != null) {
            editButton?.imageTintList = ColorStateList.valueOf(color)
        }
    }

    fun showAttachmentsMenu(completion: (action: Int) -> Unit) {
        // Throws if the binding supplied no edit button.
        var menu = PopupMenu(controller.context,  editButton!!)
        menu.menu.add(Menu.NONE, 1, 1, "Edit")
        menu.menu.add(Menu.NONE, 2, 2, "Delete")
        // Item id 1 (Edit) or 2 (Delete) is passed to completion unchanged. Returning true marks
        // the click as handled.
        menu.setOnMenuItemClickListener  {
            when (it.itemId) {
                1-> { completion(1) }
                2 -> { completion(2) }
            }
            true
        }
        menu.show()
    }

    fun setVolume(volume: Float) {
      // Builds the text as label, colon, the short form of volume, then the current weight unit.
      totalVolume?.text = controller.context?.resources?.getString(R.string.total_volume) + ": " + volume.toShortString() + " " +
          DataManager.shared.weightUnit
    }

    fun setTime(time: String) {
        this.timeView?.text = time

    }

    /**
     * GONE, rather than INVISIBLE, lets the hidden container take no space. The text is set in
     * both cases.
     */
    fun setNotes(is_visible: Boolean, notes: String) {
        if (is_visible) {
            notesContainer?.visibility = View.VISIBLE
        } else {
            notesContainer?.visibility = View.GONE
        }
        notesText?.text = notes
    }

    fun setDifficulty(level: Int) {
        println("DIFFICULTY_LVL " + level)
        // Levels 0 to 4 map to emoji_1 to emoji_5, so level 2 shows emoji_3. Any other value
        // leaves the previous image in place.
        when(level) {
            0 -> difficultyLevelImage?.setImageResource(R.drawable.emoji_1)
            1 -> difficultyLevelImage?.setImageResource(R.drawable.emoji_2)
            2 -> difficultyLevelImage?.setImageResource(R.drawable.emoji_3)
            3 -> difficultyLevelImage?.setImageResource(R.drawable.emoji_4)
            4 -> difficultyLevelImage?.setImageResource(R.drawable.emoji_5)
        }
    }
}
