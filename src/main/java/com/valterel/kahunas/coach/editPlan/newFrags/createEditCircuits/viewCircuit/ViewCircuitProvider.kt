/*
 * Shows one circuit read-only. On construction it builds a presenter from the controller fragment,
 * wires the back, edit and instructions-toggle clicks, then requests the circuit by the view
 * model's circuitUUID. When the response arrives, the parsed circuit is stored in the view model
 * and populateFields reveals only the sections that have data: notes, rounds, rest period, tags
 * and exercises. The view model is shared state: circuitUUID must be set before construction
 * because loadData runs inside init, and the edit click reads currentCircuit, which stays null
 * until a load succeeds.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.viewCircuit

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.hasEllipsis
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.EditCircuit
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.newFrags.adapter.TagsAdapter
import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson

class ViewCircuitProvider(var controller: ViewCircuitFragment, var viewModel: ViewCircuitViewModel?) {

    var presenter: ViewCircuitPresenter? = null
    var exreciseAdapter: ExerciseAdapterNew? = null

    init {
        // The presenter must exist before initTargets and loadData run, since both reach views
        // only through it; if it were null every call would silently do nothing.
        presenter = ViewCircuitPresenter(controller)
        initTargets()
        loadData()
    }

    private fun initTargets() {
        presenter?.headerBackBtn?.setOnClickListener {
            controller.context?.getActivity()?.topNavController()?.popBackStack()
        }
        presenter?.headerEditButton?.setOnClickListener {
            // populateFields makes this button visible only after a circuit has loaded; a tap
            // before that would pass a null uuid.
            navigateToEditCircuit(viewModel?.currentCircuit?.uuid)
        }
        presenter?.instructionsButton?.setOnClickListener {
            // The toggle follows the text view's current expanded state, so the icon is an up
            // arrow while expanded and a down arrow while collapsed.
            if (presenter?.instructionsTextView?.isExpanded == true) {
                presenter?.instructionsTextView?.collapse()
                presenter?.instructionsButton?.setImageDrawable(
                    ResourcesCompat.getDrawable(it.context.resources, R.drawable.ic_arrow_down, it.context.theme)
                )
            } else {
                presenter?.instructionsTextView?.expand()
                presenter?.instructionsButton?.setImageDrawable(
                    ResourcesCompat.getDrawable(it.context.resources, R.drawable.ic_arrow_up, it.context.theme)
                )
            }
        }
    }

    private fun loadData() {
        // The request is asynchronous; the screen fills only from this callback.
        ApiClient.getCircuit(viewModel?.circuitUUID, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val circuitResponse = Gson().fromJson(response?.data, EditCircuit::class.java)
                // The response data is a wrapper object, and only its circuit field is kept.
                viewModel?.currentCircuit = circuitResponse.circuit
                Extensions.logLargeString(response.toString(), response.toString())
                populateFields()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // On failure only a message is shown, and no field is filled.
                controller.context?.getActivity()?.showFailureMessage(message)
            }
        })
    }

    private fun populateFields() {
        presenter?.headerTitle?.text = viewModel?.currentCircuit?.title
        presenter?.headerEditButton?.visibility = View.VISIBLE
        // Each section below is revealed only when its data is present; otherwise it keeps the
        // visibility it already had.
        if (!viewModel?.currentCircuit?.notes.isNullOrEmpty()) {
            presenter?.instructionsContainer?.visibility = View.VISIBLE
            presenter?.instructionsTextView?.text = viewModel?.currentCircuit?.notes
            // post defers the check until after layout, when the text view can tell whether its
            // text was cut off.
            presenter?.instructionsTextView?.post {
                // Hide the expand toggle when the notes already fit without truncation
                if (!presenter?.instructionsTextView.hasEllipsis()) {
                    presenter?.instructionsButton?.visibility = View.GONE
                }
            }
        }
        if (!viewModel?.currentCircuit?.rounds.isNullOrEmpty()) {
            presenter?.roundsTextView?.visibility = View.VISIBLE
            presenter?.roundsTextView?.text = "Rounds: " + viewModel?.currentCircuit?.rounds
        }
        // Any non-null rest period is shown, including a zero value, and is formatted by
        // Extensions.convertRestTime.
        viewModel?.currentCircuit?.rest_period?.let {
            presenter?.restTextView?.visibility = View.VISIBLE
            presenter?.restTextView?.text = "Rest Between Rounds: " + Extensions.convertRestTime(it)
        }
        if (viewModel?.currentCircuit?.tags_str.isNullOrEmpty().not()) {
            presenter?.tagsCotainer?.visibility = View.VISIBLE
            initTagsRecyclerview()
        }
        if (!viewModel?.currentCircuit?.exercises.isNullOrEmpty()) {
            presenter?.circuitTitle?.visibility = View.VISIBLE
            initExercisesAdapter()
        }
    }

    private fun initExercisesAdapter() {
        // The adapter gets a fresh list built from the circuit currently held in the view model.
        exreciseAdapter = ExerciseAdapterNew(
            null,
            null,
            getCircuitExercises(),
            KIOExerciseType.WARMUP.value
        )
        presenter?.circuitRecyclerView?.apply {
            layoutManager?.isItemPrefetchEnabled = true
            adapter = exreciseAdapter
        }
    }

    private fun getCircuitExercises(): ArrayList<WorkoutExercise> {
        val tempList = ArrayList<WorkoutExercise>()
        // Null entries, and entries whose conversion returns null, are skipped, so the list can be
        // shorter than exercises.
        viewModel?.currentCircuit?.exercises?.forEach {
            it?.exerciseToWorkoutExercise()?.let { exercise -> tempList.add(exercise) }
        }
        return tempList
    }

    /**
     * Items are pushed after the adapter is attached; the as? cast gives null when tags_str is not
     * an ArrayList, so updateItems then receives null.
     */
    private fun initTagsRecyclerview() {
        val adapter = TagsAdapter(false, true)
        presenter?.tagsRecyclerView?.apply {
            // The flexbox layout places tags in a row and wraps them onto new lines.
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            this.adapter = adapter
        }
        (presenter?.tagsRecyclerView?.adapter as TagsAdapter).updateItems(
            viewModel?.currentCircuit?.tags_str as? ArrayList<String>
        )
    }

    private fun navigateToEditCircuit(uuid: String?) {
        // The edit flag and the circuit uuid go as arguments to the create_new_circuit_fragmnet
        // destination.
        val bundle = Bundle().apply {
            putBoolean("isEditRequest", true)
            putString("circuituuid", uuid)
        }
        controller.context?.getActivity()?.topNavController()
            ?.navigateTo(R.id.create_new_circuit_fragmnet, bundle, true)
    }
}
