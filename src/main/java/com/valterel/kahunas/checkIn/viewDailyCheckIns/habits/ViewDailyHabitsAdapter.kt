/*
 * Shows one row per habit for a week: the question with its unit, an average, and seven day slots
 * from Monday to Sunday. updateItems replaces the backing list and redraws it. Each bind fills the
 * slots from the habit's answers, turning each answer into a tinted icon or short inline text.
 * Tapping a slot opens an alert with the day name and the full answer.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.habits

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ItemViewHabitWeekBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.HabitOption
import com.valterel.kahunas.supportingFiles.model.KIODailyHabit
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils

class ViewDailyHabitsAdapter : RecyclerView.Adapter<ViewDailyHabitsAdapter.HabitWeekViewHolder>() {

    /**
     * The adapter's own copy of the rows; only updateItems changes it, while getItemCount and
     * onBindViewHolder read it by position.
     */
    private val array = arrayListOf<KIODailyHabit>()

    class HabitWeekViewHolder(
            private val itemBinding: ItemViewHabitWeekBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        // Renders one day slot: an empty answer clears the icon and each of the three option
        // values gets its own tinted icon. Any other answer is shown inline when it is under 10
        // characters, otherwise as a notes icon; for example an answer matching no option, such as
        // "7.5", appears as text, while a 25-character note shows the icon.
        fun setAnswer(answer: String, button: ImageView, textView: TextView) {
            // Resets to the icon state first, so text left from an earlier bind does not stay
            // visible.
            button.visibility = View.VISIBLE
            textView.text = ""
            textView.visibility = View.GONE
            if (answer.isEmpty()) {
                button.setImageDrawable(null)
            } else if (answer == HabitOption.Yes.value) {
                button.setImageResource(R.drawable.icon_approved)
                // If the resource lookup chain gives null, a plain framework color is used as the
                // tint instead.
                val color =
                        button.getContext()
                                ?.resources
                                ?.getColor(R.color.colorYesHabit, button.getContext().theme)
                                ?: Color.GREEN
                button.imageTintList = ColorStateList.valueOf(color)
            } else if (answer == HabitOption.No.value) {
                button.setImageResource(R.drawable.icon_error)
                val color =
                        button.getContext()?.resources?.getColor(R.color.colorNoHabit, button.getContext().theme)
                                ?: Color.RED
                button.imageTintList = ColorStateList.valueOf(color)
            } else if (answer == HabitOption.NotToday.value) {
                button.setImageResource(R.drawable.icons_not_today)
                val color =
                        button.getContext()
                                ?.resources
                                ?.getColor(R.color.colorNotTodayHabit, button.getContext().theme)
                                ?: Color.BLUE
                button.imageTintList = ColorStateList.valueOf(color)
            } else if (answer.length < 10) {
                // Short free-text answers are shown inline instead of an icon
                textView.text = answer
                button.visibility = View.GONE
                textView.visibility = View.VISIBLE
            } else {
                // Answers of 10 or more characters show only the notes icon; the full text is
                // reached by tapping the slot.
                button.setImageResource(R.drawable.ic_notes)
                val color =
                        button.getContext()
                                ?.resources
                                ?.getColor(R.color.colorOrange, button.getContext().theme)
                                ?: Color.YELLOW
                button.imageTintList = ColorStateList.valueOf(color)
            }
        }

        fun bind(item: KIODailyHabit) {

            // The unit is added in brackets, so "Weight" with unit "kg" reads "Weight (kg)"; a
            // null question with a unit gives " (kg)".
            if (item.questionUnit.length > 0) {
                itemBinding.questionTextView.text =
                        (item.questions ?: "") + " (" + item.questionUnit + ")"
            } else {
                itemBinding.questionTextView.text = item.questions
            }

            // The row whose question is exactly "Sleep time" takes its average from
            // sleepAverageValue through convertSleepTime and its slots from sleepTimeAnswers.
            // Every other row uses average and answersArray.
            if (item.questions == "Sleep time") {
                itemBinding.avgTextView.text =
                        DateTimeUtils.convertSleepTime(item.sleepAverageValue)
            } else {
                itemBinding.avgTextView.text = item.average
            }

            // Slot order starts with Monday, matching the day names in answerClick, so answer
            // index i maps to the same day in both.
            val daysArray =
                    arrayListOf<ImageView>(
                            itemBinding.mondayIcon,
                            itemBinding.tuesdayIcon,
                            itemBinding.wednesdayIcon,
                            itemBinding.thursdayIcon,
                            itemBinding.fridayIcon,
                            itemBinding.saturdayIcon,
                            itemBinding.sundayIcon
                    )

            val daysAnswersArray =
                    arrayListOf<TextView>(
                            itemBinding.mondayTextView,
                            itemBinding.tuesdayTextView,
                            itemBinding.wednesdayTextView,
                            itemBinding.thursdayTextView,
                            itemBinding.fridayTextView,
                            itemBinding.saturdayTextView,
                            itemBinding.sundayTextView
                    )

            if (item.questions == "Sleep time") {
                val sleepHabitArray = item.sleepTimeAnswers
                // Answers fill slots by index and must hold at most seven entries; a shorter list
                // leaves the later slots unchanged.
                for (i in 0..sleepHabitArray.size - 1) {
                    val answer = sleepHabitArray[i]
                    val icon = daysArray[i]
                    val textView = daysAnswersArray[i]
                    setAnswer(answer, icon, textView)
                    // The listener captures the row and the index; answerClick ignores empty
                    // answers, so tapping a blank slot does nothing.
                    daysArray[i].setOnClickListener { answerClick(item, sleepHabitArray[i], i) }
                }
            } else {
                val habitArray = item.answersArray
                for (i in 0..habitArray.size - 1) {
                    val answer = habitArray[i]
                    val icon = daysArray[i]
                    val textView = daysAnswersArray[i]
                    setAnswer(answer, icon, textView)
                    daysArray[i].setOnClickListener { answerClick(item, habitArray[i], i) }
                }
            }
        }

        // Builds the alert with the row's question as its title and, as its message, the day name,
        // a blank line and the full answer. If no Activity can be resolved from the item's
        // context, nothing is shown.
        private fun answerClick(item: KIODailyHabit, answer: String, index: Int) {
            if (answer.length > 0) {
                val daysArray =
                        arrayListOf(
                                "Monday",
                                "Tuesday",
                                "Wednesday",
                                "Thursday",
                                "Friday",
                                "Saturday",
                                "Sunday"
                        )

                var activity: Activity? = null
                itemView.context?.let { context -> activity = Extensions.getActivity(context) }

                activity?.let { theActivity ->
                    Extensions.showAlert(
                            theActivity,
                            item.questions ?: "",
                            daysArray[index] + "\n\n" + answer
                    )
                }
            }
        }
    }

    /**
     * Copies the given rows into the adapter's own list, and passing null empties it;
     * notifyDataSetChanged then rebinds every visible row.
     */
    fun updateItems(newArray: ArrayList<KIODailyHabit>?) {
        array.clear()
        newArray?.let { array.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HabitWeekViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemViewHabitWeekBinding =
                ItemViewHabitWeekBinding.inflate(inflater, parent, false)
        return HabitWeekViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HabitWeekViewHolder, position: Int) {
        holder.bind(array[position])
    }

    override fun getItemCount(): Int {
        return array.count()
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only ever rebound
     * to the position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
