/*
 * Shows one row per nutrition log day in a RecyclerView: the date, the diet plan day, the consumed
 * macros, a completion icon and micronutrient values whose visibility follows a global setting.
 * The adapter keeps the list handed to it at construction, and submitList refills that same list
 * in place before redrawing every row. On each bind, the holder calls calculateConsumed on the
 * item before it reads consumed and totals. When a calorie target exists, the macros are shown
 * against their targets. Horizontal scroll offsets and row taps go to the two callbacks passed in
 * at construction.
 */
package com.valterel.kahunas.coach.diet

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ItemCoachdietPlanMealBinding
import com.valterel.kahunas.extensions.applyPrecision
import com.valterel.kahunas.extensions.applySaltPrecision
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogDay
import com.valterel.kahunas.supportingFiles.model.Micronutrients
import java.math.RoundingMode
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class CoachDietPlanMealAdapter (
    val list: ArrayList<KIONutritionLogDay>,
    var itemSelectedCallback: (KIONutritionLogDay) -> Unit,
    var itemScrollCallback: (Int) -> Unit): RecyclerView.Adapter<CoachDietPlanMealAdapter.CoachDietPlanMealViewHolder>()
{
    /**
     * Clears and refills the constructor's list instance rather than replacing it, so the caller's
     * list changes too. Every row is redrawn, which is why the lint warning is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newList: ArrayList<KIONutritionLogDay>){
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    class CoachDietPlanMealViewHolder(private val itemBinding: ItemCoachdietPlanMealBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: KIONutritionLogDay, itemScrollCallback: (Int) -> Unit, itemSelectedCallback: (KIONutritionLogDay) -> Unit) {

            // Parses the stored yyyy-MM-dd string and shows it as a full weekday, day and short
            // month. If parsing fails for any reason, the raw stored string is shown instead.
            try {
                val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
                val time = DateTime.parse(item.date, formatter).withZone(DateTimeZone.getDefault())
                itemBinding.tvdate?.text = time.toString("EEEE, d MMM")
            }catch (e: Exception){
                e.printStackTrace()
                itemBinding.tvdate?.text = item.date
            }
            itemBinding.tvday?.text = item.dietPlanDay ?: ""
            // The item must be recalculated before consumed is read here; the totals it is
            // compared against are read without any recalculation.
            item.calculateConsumed()
            val consumed = item.consumed
            val trackers = item.totals

            // A positive calorie total is what switches all four macros into "consumed / target"
            // mode. With no total, only the consumed values are shown, and a null consumed leaves
            // the text empty.
            if ((trackers?.calories ?: 0f) > 0f){
                itemBinding.tvkcal?.setText(getSpannable(consumed?.calories ?: 0f, trackers?.calories ?: 0f), TextView.BufferType.SPANNABLE);
                itemBinding.tvprotein?.setText(getSpannable(consumed?.protein ?: 0f, trackers?.protein ?: 0f), TextView.BufferType.SPANNABLE)
                itemBinding.tvcarbs?.setText(getSpannable(consumed?.carbs ?: 0f, trackers?.carbs ?: 0f), TextView.BufferType.SPANNABLE)
                itemBinding.tvfat?.setText(getSpannable(consumed?.fat ?: 0f, trackers?.fat ?: 0f), TextView.BufferType.SPANNABLE)
            }else{
                itemBinding.tvkcal?.text = consumed?.calories?.toShortString()
                itemBinding.tvprotein?.text = consumed?.protein?.toShortString()
                itemBinding.tvcarbs?.text = consumed?.carbs?.toShortString()
                itemBinding.tvfat?.text = consumed?.fat?.toShortString()
            }

            // The completion flag is compared as the string "1". INVISIBLE keeps the icon's space,
            // so the row layout does not shift.
            if(item.completed == "1"){
                itemBinding.completedIcon?.visibility = View.VISIBLE
            }else{
                itemBinding.completedIcon?.visibility = View.INVISIBLE
            }

            // Listeners are set again on every bind, so a recycled view reports scrolls and taps
            // for the row it currently shows.
            itemBinding.itemScrollview.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                itemScrollCallback(scrollX)
            }

            itemBinding.scrollviewFlexbox.setOnClickListener {
                itemSelectedCallback(item)
            }


            setConsumedMicro(consumed?.micronutrients)
            updateMicroVisibility()
        }

        /**
         * Reads the shared DataManager flag on every bind, so a change takes effect as rows are
         * rebound. GONE removes the seven micronutrient views from the layout entirely.
         */
        private fun updateMicroVisibility() {
            val dataManager = DataManager.shared
            val isVisible = dataManager.isMicroNutrientsEnabled()
            val visibilityState = if (isVisible) View.VISIBLE else View.GONE

            itemBinding.tvFiber.visibility = visibilityState
            itemBinding.tvSalt.visibility = visibilityState
            itemBinding.tvSugar.visibility = visibilityState
            itemBinding.tvPolyols.visibility = visibilityState
            itemBinding.tvPolyunsaturated.visibility = visibilityState
            itemBinding.tvMonounsaturated.visibility = visibilityState
            itemBinding.tvSaturated.visibility = visibilityState

        }
        /**
         * Salt goes through its own precision helper with 0 and HALF_UP. A null micronutrients
         * object still passes null to every helper.
         */
        private fun setConsumedMicro(micros: Micronutrients?) {
            itemBinding.tvFiber.text = applyPrecision(micros?.fiber, context = itemBinding.root.context)
            itemBinding.tvSalt.text = applySaltPrecision(micros?.salt , 0, RoundingMode.HALF_UP , itemBinding.root.context )
            itemBinding.tvSugar.text = applyPrecision(micros?.sugar , context = itemBinding.root.context)
            itemBinding.tvPolyols.text = applyPrecision(micros?.polyols , context = itemBinding.root.context)
            itemBinding.tvPolyunsaturated.text = applyPrecision(micros?.polyunsaturated , context = itemBinding.root.context)
            itemBinding.tvMonounsaturated.text = applyPrecision(micros?.monounsaturated , context = itemBinding.root.context)
            itemBinding.tvSaturated.text = applyPrecision(micros?.saturated_fat , context = itemBinding.root.context)
        }

        /**
         * Both numbers are rounded to whole values, but the colour test uses the unrounded floats.
         * Only the consumed digits before " / " are coloured.
         */
        fun getSpannable(consumed: Float, target: Float): Spannable {
            val consumedText = consumed.roundToInt().toString()
            val tagetText = target.roundToInt().toString()
            val text = consumedText + " / " + tagetText
            val spannable: Spannable = SpannableString(text)
            val context = itemView.context
            // consumed part is colored, green when within 5% of the target
            var color = context.resources?.getColor(R.color.colorNoHabit, context.theme) ?: Color.RED
            // Both bounds are strict: with a target of 2000, a consumed value of 1900 stays red
            // because it is not above 1900, while 1950 is green.
            if (consumed > (target*0.95f) && consumed < (target*1.05f)){
                color = context.resources?.getColor(R.color.colorYesHabit, context.theme) ?: Color.GREEN
            }
            spannable.setSpan(ForegroundColorSpan(color), 0, consumedText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoachDietPlanMealViewHolder {
        val itemBinding = ItemCoachdietPlanMealBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CoachDietPlanMealViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: CoachDietPlanMealViewHolder, position: Int) {

        // The callbacks are passed on each bind rather than stored in the holder, so replacing the
        // adapter's var callbacks affects rows bound after the change.
        holder.bind(list[position], itemScrollCallback, itemSelectedCallback)

        // Tapping anywhere on the row also reports the item at the position captured when the row
        // was bound.
        holder.itemView.setOnClickListener {
            itemSelectedCallback(list[position])
        }
    }

    /**
     * The count tracks the shared list, so it reflects submitList immediately.
     */
    override fun getItemCount(): Int = list.size
}
