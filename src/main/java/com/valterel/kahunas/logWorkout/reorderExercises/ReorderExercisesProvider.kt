/*
 * Sets up the reorder screen: it builds the presenter, fills the adapter from the view model's
 * list, hooks up the buttons and drag handling, and returns the result. Dragging and the adapter
 * callback both change the view model's list in place. Save hands that list to the previous
 * screen, while Cancel pops the stack without writing any result.
 */
package com.valterel.kahunas.logWorkout.reorderExercises

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.supportingFiles.Extensions
import java.util.Collections

class ReorderExercisesProvider(controller: ReorderExercisesFragment, viewModel: ReorderExercisesViewModel?) {

    private var presenter : ReorderExercisesPresenter? = null;
    var controller = controller
    var viewModel = viewModel

    init {
        presenter = ReorderExercisesPresenter(controller)
        presenter?.adapter?.updateItems(viewModel?.exercisesList)
        initTargets()
        initReorder()
    }

    private fun initTargets() {
        presenter?.cancelButton?.setOnClickListener {
            with(Extensions) {
                controller.context?.getActivity()?.let {
                    it.topNavController()?.popBackStack()
                }
            }
        }
        presenter?.saveButton?.setOnClickListener {
            savePressed()
        }
        // The adapter passes back an exercise and its index, and that entry of the view model's
        // list is replaced; an index outside the list throws.
        presenter?.adapter?.setReorderCallback{ exercise, i ->
            viewModel?.exercisesList?.set(i, exercise)
        }
    }

    private fun initReorder() {

        // Rows can be dragged in all four directions, but the swipe flags are zero, so swiping
        // never starts and onSwiped is left empty.
        val itemTouchHelperCallback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END, 0
        ) {
            // The list and the adapter are moved together so the shown rows match the saved order.
            // The item is removed and inserted at the target, so a move of any distance keeps the order.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                // For example, in [A, B, C] a drag from 0 to 2 removes A, leaving [B, C], then
                // adds it at index 2, giving [B, C, A].
                viewModel?.exercisesList?.let { it.add(toPosition, it.removeAt(fromPosition)) }
                recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }
        }

        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(presenter?.recyclerView)
    }

    fun savePressed() {
        val list = viewModel?.exercisesList
        val navController = controller.findNavController()
        // The result is stored in the saved state of the entry below this screen, as a pair of the
        // reordered list and the destination argument; getInt gives 0 when that argument is
        // missing.
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "RESULT_FROM_REORDER_EXERCISES",
            Pair(list, controller.arguments?.getInt("destination"))
        )
        controller.findNavController().navigateUp()
    }

}
