/*
 * Shows one row per entry of the view model's eventTypes. Toggling a row edits hiddenTypes, which
 * is keyed by type title. It then asks CalendarMainProvider.instance to refresh, so the change
 * shows while the sheet is still open.
 */
package com.valterel.kahunas.calendar

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.base.BaseBottomSheetDialogFragment
import com.valterel.kahunas.databinding.CalendarTypeItemBinding
import com.valterel.kahunas.databinding.FragmentCalendarFilterBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager

/**
 * The event types of the calendar, each with a checkbox: unchecking a type hides its events
 * from the month and the list at once.
 */
class CalendarFilterDialogFragment :
    BaseBottomSheetDialogFragment<FragmentCalendarFilterBinding>(FragmentCalendarFilterBinding::inflate) {

    companion object {
        /**
         * The view model is set only as a field, so it is lost if the fragment is recreated;
         * onViewCreated then falls back to the shared instance.
         */
        fun newInstance(viewModel: CalendarMainViewModel) = CalendarFilterDialogFragment().apply {
            this.viewModel = viewModel
        }
    }

    private var viewModel: CalendarMainViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With neither a passed nor a shared view model, the sheet shows no list.
        val model = viewModel ?: CalendarMainViewModel.instance ?: return
        binding?.closeButton?.setOnClickListener { dismiss() }
        binding?.typesRecycler?.layoutManager = LinearLayoutManager(context)
        binding?.typesRecycler?.adapter = TypesAdapter(model)
    }

    private class TypesAdapter(private val model: CalendarMainViewModel) : RecyclerView.Adapter<TypesAdapter.TypeViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TypeViewHolder(CalendarTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
            val type = model.eventTypes[position]
            val title = type.title.orEmpty()
            holder.binding.titleTextView.text = title
            val color = try { Color.parseColor(type.color) } catch (e: Exception) { null }
            color?.let { holder.binding.colorView.setBackgroundColor(it) }
            holder.binding.checkboxButton.apply {
                // The listener is cleared before isChecked is set; otherwise restoring a recycled
                // row's state would fire the old listener and flip another type's filter.
                setOnCheckedChangeListener(null)
                // Checked means shown, so a title in hiddenTypes starts unchecked.
                isChecked = !model.isEventTypeHidden(title)
                // Without an accent colour, the checkbox keeps its default tint.
                KIOThemeManager.shared.accentColor()?.let { buttonTintList = ColorStateList.valueOf(it) }
                // Untitled types map to the same key through orEmpty, so they hide and show
                // together.
                setOnCheckedChangeListener { _, checked ->
                    if (checked) model.hiddenTypes.remove(title) else model.hiddenTypes.add(title)
                    CalendarMainProvider.instance?.refreshCalendarEvents()
                }
            }
        }

        override fun getItemCount(): Int = model.eventTypes.size

        class TypeViewHolder(val binding: CalendarTypeItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
