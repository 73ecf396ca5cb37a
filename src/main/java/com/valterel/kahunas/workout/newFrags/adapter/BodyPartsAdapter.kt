/*
 * Runs the body-part rows of the create-exercise form. Each row binds two spinners to its
 * BodyPartModel: the options come from the model's lists, and each pick is written straight back
 * into the model. As a result, bodyPartsList always holds the form's current choices. Deleting
 * takes two steps: a row's delete button only reports its position to deleteRequest, and the row
 * goes only when removeSingleItem is called.
 */
package com.valterel.kahunas.workout.newFrags.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.CreateNewExerciseBodyPartSingleItemBinding
import com.valterel.kahunas.supportingFiles.newModels.BodyPartModel

/**
 * The body-part rows of the create-exercise form: each row picks a body part and its volume, and
 * keeps the picks in its [BodyPartModel].
 */
class BodyPartsAdapter : RecyclerView.Adapter<BodyPartsAdapter.BodyPartViewHolder>() {
    val bodyPartsList = ArrayList<BodyPartModel>()
    /**
     * Set through setDeleteRequest; while it is unset, delete taps do nothing.
     */
    private var deleteRequest: ((Int) -> Unit)? = null

    fun setDeleteRequest(request: (position: Int) -> Unit) {
        deleteRequest = request
    }

    fun addSingleItem(item: BodyPartModel) {
        bodyPartsList.add(item)
        // Only the new last row is drawn; the existing rows are not rebound.
        notifyItemInserted(bodyPartsList.size - 1)
    }

    fun removeSingleItem(position: Int) {
        // Out-of-range positions are ignored. After a removal every row is rebound, so each row's
        // spinners follow the model now at its position.
        if (position !in bodyPartsList.indices) return
        bodyPartsList.removeAt(position)
        notifyDataSetChanged()
    }

    class BodyPartViewHolder(val binding: CreateNewExerciseBodyPartSingleItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BodyPartViewHolder =
        BodyPartViewHolder(CreateNewExerciseBodyPartSingleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BodyPartViewHolder, position: Int) {
        val item = bodyPartsList[position]
        setupSpinner(holder.binding.ceBodypartSpinner, item.bodyPartsList, item.selectedBodyPart) { item.selectedBodyPart = it }
        setupSpinner(holder.binding.ceVolumeSpinner, item.volumeList, item.selectedPartVolume) { item.selectedPartVolume = it }
        /**
         * The arrow buttons open their spinner as if the spinner itself were tapped.
         */
        holder.binding.ceBodypartSpinnerArrowBtn.setOnClickListener { holder.binding.ceBodypartSpinner.performClick() }
        holder.binding.ceVolumeSpinnerArrowBtn.setOnClickListener { holder.binding.ceVolumeSpinner.performClick() }
        holder.binding.ceBodypartsDeleteBtn.setOnClickListener {
            // Read at tap time, since the row may have moved since it was bound. A row being
            // removed reports NO_POSITION and is skipped.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) deleteRequest?.invoke(current)
        }
    }

    private fun setupSpinner(spinner: Spinner, options: ArrayList<String>?, selected: Int, onSelect: (Int) -> Unit) {
        // A null option list gives an empty spinner.
        spinner.adapter = ArrayAdapter(spinner.context, R.layout.item_spinner_exercise_coach, options ?: arrayListOf())
        // Only an index inside the options is applied; otherwise the spinner keeps its default.
        // For example, selected 2 with three options picks the third, while -1 or 3 is ignored.
        if (selected in 0 until (options?.size ?: 0)) spinner.setSelection(selected)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onSelect(position)
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun getItemCount(): Int = bodyPartsList.size
}
