/*
 * Renders the sets of one logged exercise as rows in a RecyclerView. onBindViewHolder hands each
 * LogedData, together with the adapter-wide click callback and Float key, to
 * LogSetViewHolder.bind. bind fills the set number and the weight, reps, RIR and RPE fields,
 * chooses whether RIR or RPE is shown, and paints the completion checkmark. The edit texts cannot
 * take focus and forward taps to the same callback as the row. So a tap anywhere on any row
 * reports onItemClickPosition, not the row index.
 */
package com.valterel.kahunas.workout.workoutLogHistory.logedWorkout

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.NewItemLogSetsRepsSingleSetBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.Extensions.toShortStringTwoPlaces
import com.valterel.kahunas.supportingFiles.newModels.LogedData

/**
 * onItemClickPosition is one value for the whole adapter, so every row passes the same Float to
 * itemClick.
 */
class LogedSetAdaperNew(
   var exercise: List<LogedData>?, var onItemClickPosition: Float, var itemClick: ((Float) -> Unit)?
) :
    RecyclerView.Adapter<LogedSetAdaperNew.LogSetViewHolder>() {
    /**
     * Adapter-wide flags that bind sets to true when a bound row carries an RPE or RIR value;
     * nothing in this adapter sets them back to false.
     */
    var isRPE = false
    var isRIR = false


    inner class LogSetViewHolder(private val itemBinding: NewItemLogSetsRepsSingleSetBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(exercise: LogedData?, itemClick: ((Float) -> Unit)?, onItemClickPosition: Float) {
            // The listener reads the adapter's current fields when tapped, not the bind
            // parameters, so reassigning itemClick or onItemClickPosition later changes what
            // existing rows report.
            itemView.setOnClickListener {
                println("AMA_CLIIIICKCKCKC_TUT ${this@LogedSetAdaperNew.onItemClickPosition}")
                this@LogedSetAdaperNew.itemClick?.invoke(this@LogedSetAdaperNew.onItemClickPosition)
            }
            itemBinding.apply {
                // Set numbers are one-based and zero-padded to two digits: position 0 shows "01"
                // and position 9 shows "10".
                setsRepsSetsValue.text = String.format("%02d", position + 1)
                Extensions.addDecimalLimiter(setsRepsRepsEditText, 1)
                // A null weight shows an empty field; the row's visibility is decided separately
                // in setFieldsVisibility.
                setsRepsWeightEditText.setText(exercise?.weight?.toShortStringTwoPlaces() ?: "")
                setsRepsRepsEditText.setText(exercise?.reps)
                setsRepsRirEditText.setText(exercise?.rir)
                setsRepsRpeEditText.setText(exercise?.rpe_rating)
                setsRepsWeightUnitTextview.text = exercise?.convertUnit()
                setEnable(setsRepsWeightEditText, setsRepsWeightView, itemClick, onItemClickPosition)
                setEnable(setsRepsRepsEditText, setsRepsRepsView, itemClick, onItemClickPosition)
                setEnable(setsRepsRirEditText, setsRepsRirView, itemClick, onItemClickPosition)
                setEnable(setsRepsRpeEditText, setsRepsRpeView, itemClick, onItemClickPosition)
                // RIR wins when both are present. With rir "2" and rpe_rating "8", only the RIR
                // view shows. When both are empty, neither view's visibility is changed here.
                if (!exercise?.rir.isNullOrEmpty()) {
                    isRIR = true
                    setsRepsRirView.visibility = View.VISIBLE
                    setsRepsRpeView.visibility = View.GONE
                } else if (!exercise?.rpe_rating.isNullOrEmpty()) {
                    isRPE = true
                    setsRepsRirView.visibility = View.GONE
                    setsRepsRpeView.visibility = View.VISIBLE
                }
                // Only is_logged == 1 counts as completed; 0, any other value or a null exercise
                // draws the unchecked style.
                if (exercise?.is_logged == 1) {
                    updateCheckmarkButton(setsRepsCompleteBackgroundView, setsRepsCompleteCheckmark, true)
                } else {
                    updateCheckmarkButton(setsRepsCompleteBackgroundView, setsRepsCompleteCheckmark, false)
                }
            }
            setFieldsVisibility(exercise)
        }

        /**
         * Runs after the rest of bind, and touches only the weight and reps containers, so it does
         * not conflict with the RIR/RPE choice.
         */
        private fun setFieldsVisibility(exercise: LogedData?) {
            itemBinding.apply {
                // Weight and reps rows are hidden when empty and shown otherwise.
                if (exercise?.weight?.toShortString().isNullOrEmpty()) {
                    setsRepsWeightView.visibility = View.GONE
                } else {
                    setsRepsWeightView.visibility = View.VISIBLE
                }
                if (exercise?.reps.isNullOrEmpty()) {
                    setsRepsRepsView.visibility = View.GONE
                } else {
                    setsRepsRepsView.visibility = View.VISIBLE
                }

            }


        }



        private fun updateCheckmarkButton(
            backgroundView: View,
            checkmark: ImageView,
            accentColor: Boolean
        ) {
            // True gives a filled circle tinted tagBackgroundColor with a white checkmark; false
            // gives the stroked circle with an iconTintColor checkmark.
            if (accentColor) {
                backgroundView.setBackgroundResource(R.drawable.new_circular_background_no_stroke)
                Extensions.changeDrawableBackgroundColor(
                    backgroundView,
                    backgroundView,
                    itemView.resources.getColor(
                        R.color.tagBackgroundColor,
                        itemView.context.theme
                    )
                )
                checkmark.imageTintList =
                    ColorStateList.valueOf(
                        itemView.resources.getColor(
                            R.color.white,
                            itemView.context.theme
                        )
                    )


            } else {
                backgroundView.setBackgroundResource(R.drawable.new_circular_background)
                checkmark.imageTintList =
                    ColorStateList.valueOf(
                        itemView.resources.getColor(
                            R.color.iconTintColor,
                            itemView.context.theme
                        )
                    )

            }
        }


        private fun setEnable(
            editText: EditText,
            container: ConstraintLayout,
            onItemClick: ((Float) -> Unit)?,
            onItemClickPosition: Float
        ) {
            editText.apply {
                // Not focusable, so a tap does not place a cursor or open the keyboard; it only
                // fires the click listener below.
                isFocusable = false
                isClickable = true
                setOnClickListener {
                    println("CLIACK_FROM_LogedSetAdaper_IS_WORK " + onItemClickPosition)
                onItemClick?.invoke(onItemClickPosition)  // Pass the click to the parent click listener
            }
        }

            // Change container background and clear its stroke
            try {
                Extensions.changeDrawableBackgroundColor(
                    container,
                    container,
                    itemView.resources.getColor(R.color.newBackgroundSecondaryColor, itemView.context.theme)
                )
                // A stroke color of 0 is fully transparent ARGB, which hides the container's
                // outline.
                Extensions.changeDrawableStrokeColor(container, container, 0)
            } catch (ex: Exception) {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogSetViewHolder {
        val binding = NewItemLogSetsRepsSingleSetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LogSetViewHolder(binding)
    }

    /**
     * A null list yields zero rows, so onBindViewHolder is never called with a null list.
     */
    override fun getItemCount(): Int = exercise?.size ?: 0

    override fun onBindViewHolder(holder: LogSetViewHolder, position: Int) {
        holder.bind(
            exercise?.get(position), itemClick, onItemClickPosition
        )
    }
}
