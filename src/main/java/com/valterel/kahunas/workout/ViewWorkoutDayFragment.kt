/*
 * Shows one workout day: its exercises in a list, an optional formatted note, and, for client
 * users only, a themed button that starts logging it. The constructor's day and plan are copied
 * into a fragment-scoped view model, and setData and the button read them back from there.
 */
package com.valterel.kahunas.workout

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewWorkoutDayBinding
import com.valterel.kahunas.logWorkout.LogWorkoutViewModel
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan

class ViewWorkoutDayFragment(var workoutDay: KIOWorkout? = null, var workoutPlan: KIOWorkoutPlan? = null)
    : BaseFragment<FragmentViewWorkoutDayBinding>(FragmentViewWorkoutDayBinding::inflate) {

    var viewModel: ViewWorkoutDayViewModel? = null
    val adapter: ExercisesAdapter = ExercisesAdapter()

    private var mContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(ViewWorkoutDayViewModel::class.java)

        // Only non-null arguments overwrite the view model, so a recreated fragment, whose
        // constructor defaults leave both null, keeps the values the view model already holds.
        if(workoutDay != null)
            viewModel?.currentWorkoutDay?.value = workoutDay
        if(workoutPlan != null)
            viewModel?.currentWorkoutPlan?.value = workoutPlan

        binding?.recyclerView?.adapter = adapter

        setData()
    }

    private fun setData()
    {
        val workoutDay = viewModel?.currentWorkoutDay?.value
        adapter.updateItems(workoutDay?.exercises_list)

        // Also true when no workout day is set, which hides the notes panel.
        if(workoutDay?.additional_note.isNullOrEmpty())
            binding?.notesView?.visibility = View.GONE
        else
        {
            binding?.notesView?.visibility = View.VISIBLE
            // Newlines become <br> because HTML rendering would collapse them; for example
            // "Squats\nLunges" shows on two lines.
            binding?.notesTextView?.text = Html.fromHtml((workoutDay?.additional_note ?: "").replace("\n", "<br>"))
        }
        // A missing user counts as not a client, so the button is hidden.
        if(DataManager.shared.currentUser?.isClient() == true)
        {
            binding?.logWorkoutButton?.visibility = View.VISIBLE

            KIOThemeManager.shared.accentColor()?.let { color ->
                binding?.logWorkoutButton?.setBackgroundColor(color)
            }

            binding?.logWorkoutButton?.setOnClickListener {
                // Reads the view model at click time rather than the constructor arguments.
                LogWorkoutViewModel.startWorkout(viewModel?.currentWorkoutDay?.value, viewModel?.currentWorkoutPlan?.value, context?.getActivity())
            }
        } else
        {
            binding?.logWorkoutButton?.visibility = View.GONE
        }

    }



}
