/*
 * Lists a user's logged workouts. The user may arrive through setUser before or after the view
 * exists. onViewCreated moves that user into the view model, observes the workout list and the
 * error, and loads. Each reply reaches the adapter through the workouts LiveData and replaces all
 * rows.
 */
package com.valterel.kahunas.workout.logbook.workouts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.ItemWorkoutHistoryNewBinding
import com.valterel.kahunas.databinding.WorkoutsHistoryFragmentBinding
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.model.KIOLoggedWorkout
import com.valterel.kahunas.supportingFiles.model.KIOUser

/**
 * Workouts tab of the legacy logbook: the workouts the user logged this month.
 */
class WorkoutsHistoryFragment :
    BaseFragment<WorkoutsHistoryFragmentBinding>(WorkoutsHistoryFragmentBinding::inflate) {

    private var viewModel: WorkoutsHistoryViewModel? = null
    private var currentUser: KIOUser? = null
    private val adapter = WorkoutsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(WorkoutsHistoryViewModel::class.java)
        // A user the view model already holds, for example after a configuration change, wins over
        // the field set by setUser.
        viewModel?.currentUser = viewModel?.currentUser ?: currentUser
        binding?.recyclerView?.adapter = adapter
        // Both observers follow the view lifecycle, so no update reaches a destroyed view.
        viewModel?.workouts?.observe(viewLifecycleOwner) { adapter.updateItems(it) }
        viewModel?.error?.observe(viewLifecycleOwner) { activity?.showFailureMessage(it) }
        viewModel?.loadData()
    }

    /**
     * Before onViewCreated only the field is stored; afterwards the list is loaded for the user.
     */
    fun setUser(user: KIOUser?) {
        currentUser = user
        viewModel?.currentUser = user
        // Every call sends a new request, so calling setUser again reloads the list for the new
        // user.
        viewModel?.loadData()
    }

    class WorkoutsAdapter : RecyclerView.Adapter<WorkoutsAdapter.WorkoutHolder>() {
        private val array = ArrayList<KIOLoggedWorkout>()

        class WorkoutHolder(val binding: ItemWorkoutHistoryNewBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Copies the rows into the adapter's own list; null shows an empty list.
         */
        fun updateItems(newArray: ArrayList<KIOLoggedWorkout>?) {
            array.clear()
            array.addAll(newArray ?: emptyList())
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            WorkoutHolder(ItemWorkoutHistoryNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = array.size

        override fun onBindViewHolder(holder: WorkoutHolder, position: Int) {
            val workout = array[position]
            // The day title wins over the title; with neither the title is blank.
            holder.binding.workoutTitle.text = workout.day_title ?: workout.title ?: ""
            holder.binding.planName.text = workout.workout_title ?: ""
            holder.binding.workoutTime.text = workout.created_on ?: ""
            holder.binding.isLoged.text = "Total Volume: ${workout.getTotalWeight()}"
        }
    }
}
