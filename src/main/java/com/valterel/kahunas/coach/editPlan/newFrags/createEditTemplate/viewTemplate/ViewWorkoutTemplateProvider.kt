/*
 * Loads one workout template by the view model's uuid and renders it read-only, with a back button
 * and an edit button that hands the template to the create/edit screen. Construction builds the
 * presenter from the controller, attaches the header click handlers and then starts the request.
 * When the response arrives, the parsed workout day is stored in viewModel.currentTemplate and
 * populateFields fills the title, notes, tags, per-body-part volume and the warmup, workout and
 * cooldown lists. currentTemplate is the shared state: each populate step and the edit button read
 * it, so none of them has anything to show before the response sets it.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.viewTemplate

import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.activity
import com.valterel.kahunas.supportingFiles.Extensions.hasEllipsis
import com.valterel.kahunas.supportingFiles.Extensions.logLargeString
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.showRepsDialog
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.TemplateWorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.newFrags.adapter.TagsAdapter
import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import java.util.ArrayList
import java.util.HashMap

/**
 * Both constructor arguments default to null, and each use goes through safe calls, so a missing
 * controller or view model skips the steps that need it.
 */
class ViewWorkoutTemplateProvider(
    var controller: ViewWorkoutTemplate? = null,
    var viewModel: ViewWorkoutTemplateViewModel? = null
) {

    var presenter: ViewWorkoutTemplatePresenter? = null

    /**
     * Kept as a field so totalVolumeCalulate can push its strings into the same adapter that
     * initVolumeAdapter attaches to the volume list.
     */
    private val volumeAdapter = TagsAdapter(showTitle = true, shouldAddOnClick = true)
    /**
     * Order matters: the presenter must exist before initTargets reads its buttons, and loadData
     * runs last so the response callback finds the presenter ready.
     */
    init {
        presenter = ViewWorkoutTemplatePresenter(controller)
        initTargets()
        loadData()
    }

    private fun initTargets() {

        presenter?.headerBackBtn?.setOnClickListener {
            controller?.context?.activity?.topNavController()?.popBackStack()
        }

        // The template is serialized when the button is clicked, not when the listener is set, so
        // it carries whatever loadData last stored.
        presenter?.headerEditBtn?.setOnClickListener {
            val bundle = Bundle()
            val gson = Gson()
            bundle.putString("currentTemplate", gson.toJson(viewModel?.currentTemplate))
            bundle.putBoolean("gotTemplate", true)
            bundle.putBoolean("editRequest", true)
            controller
                ?.context
                ?.activity
                ?.topNavController()
                ?.navigateTo(
                    R.id.create_workout_template, bundle, true
                )
        }


    }

    /**
     * setExercises runs after initVolumeAdapter, so the volume adapter is already on its list when
     * the totals are pushed into it.
     */
    private fun populateFields() {
        presenter?.headerTitle?.text = viewModel?.currentTemplate?.title
        presenter?.headerEditBtn?.visibility = View.VISIBLE
        setInstructions()
        setTags()
        initVolumeAdapter()
        setExercises()
    }

    private fun setInstructions() {
        // With no note, the instructions container keeps the visibility it had in the layout.
        if (viewModel?.currentTemplate?.additional_note.isNullOrEmpty()) return
        presenter?.instructionsContainer?.visibility = View.VISIBLE
        presenter?.instructionsTextview?.text = viewModel?.currentTemplate?.additional_note
        presenter?.instructionsTextview?.setAnimationDuration(500L)
        presenter?.instructionsTextview?.setInterpolator(OvershootInterpolator())
        // The ellipsis check is posted so it runs after layout, when the text has been measured;
        // if the whole note fits, the expand button is hidden.
        presenter?.instructionsTextview?.post {
            if (!presenter?.instructionsTextview.hasEllipsis()) {
                presenter?.notesBtn?.visibility = View.GONE
            }
        }
        presenter?.notesBtn?.setOnClickListener {
            // Each tap flips the state: collapse and show the down arrow, or expand and show the
            // up arrow.
            if (presenter?.instructionsTextview?.isExpanded == true) {
                presenter?.instructionsTextview?.collapse()
                presenter?.notesBtn?.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        it.context.resources, R.drawable.ic_arrow_down, it.context.theme
                    )
                )
            } else {
                presenter?.instructionsTextview?.expand()
                presenter?.notesBtn?.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        it.context.resources, R.drawable.ic_arrow_up, it.context.theme
                    )
                )
            }
        }
    }

    private fun setTags() {
        if (viewModel?.currentTemplate?.tags.isNullOrEmpty()) return
        presenter?.tagsContainer?.visibility = View.VISIBLE
        initTagsRecyclerview()
    }

    /**
     * A new adapter is attached each call, then fetched back from the list and filled with the
     * template's tags.
     */
    private fun initTagsRecyclerview() {
        val tagsAdapter = TagsAdapter(false, showTitle = true)
        presenter?.tagsRecyclerview?.apply {
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = tagsAdapter
        }
        (presenter?.tagsRecyclerview?.adapter as TagsAdapter).updateItems(viewModel?.currentTemplate?.tags as ArrayList<String>)
    }

    private fun initVolumeAdapter() {
        presenter?.volumeRecyclerView?.apply {
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = volumeAdapter
        }
    }

    /**
     * Warmup and cooldown arrive as groups whose inner lists are flattened into one exercise list;
     * the main workout list is passed to its adapter as groups.
     */
    private fun setExercises() {
        val warmupList = viewModel?.currentTemplate?.exercise_list?.warmup
        val mainList = viewModel?.currentTemplate?.exercise_list?.workout
        val coolDownList = viewModel?.currentTemplate?.exercise_list?.cooldown
        // Totals are computed from the main workout list only, before any section check; an empty
        // or null list yields no totals and the volume section stays hidden.
        totalVolumeCalulate(mainList);
        if (viewModel?.currentTemplate?.exercise_list?.warmup.isNullOrEmpty().not()) {

            presenter?.warmupTitle?.visibility = View.VISIBLE
            presenter?.warmupRecyclerView?.visibility = View.VISIBLE

            val allWarmupExercises = ArrayList<WorkoutExercise>();
            // Null groups and null inner lists are skipped, so groups of 2 and 3 exercises give a
            // flat list of 5.
            warmupList?.forEach {
                it?.list?.let { it1 ->
                    allWarmupExercises.addAll(
                        it1
                    )
                };
            };

            val adapter = ExerciseAdapterNew(
                null,
                null,
                allWarmupExercises,
                KIOExerciseType.WARMUP.value
            )
            // The adapter hands back a text and title, and they are shown in the reps dialog.
            adapter.repsLongTextCallback = { text, title ->
                showRepsDialog(controller?.requireContext(), text, title)
            }
            presenter?.warmupRecyclerView?.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

                // Prefetch lets the layout manager bind upcoming rows ahead of scrolling.
                layoutManager?.isItemPrefetchEnabled = true
                this.adapter = adapter
            }
        }

        if (viewModel?.currentTemplate?.exercise_list?.workout.isNullOrEmpty().not()) {

            presenter?.workoutTitle?.visibility = View.VISIBLE
            presenter?.workoutRecyclerView?.visibility = View.VISIBLE

            //pass exercises here
            val adapter = ExerciseAdapterNew(
                null, mainList, null, KIOExerciseType.WORKOUT.value
            )
            adapter.repsLongTextCallback = { text, title ->
                showRepsDialog(controller?.context, text, title)
            }
            presenter?.workoutRecyclerView?.apply {
                layoutManager = LinearLayoutManager(controller?.context, RecyclerView.VERTICAL, false)
                layoutManager?.isItemPrefetchEnabled = true
                this.adapter = adapter
            }
        }

        if (viewModel?.currentTemplate?.exercise_list?.cooldown.isNullOrEmpty().not()) {


            //cooldown
            presenter?.cooldownTitle?.visibility = View.VISIBLE
            presenter?.cooldownRecyclerView?.visibility = View.VISIBLE


            val allCoolDownExercises = ArrayList<WorkoutExercise>();
            coolDownList?.forEach {
                it?.list?.let { it1 ->
                    allCoolDownExercises.addAll(
                        it1
                    )
                };
            };

            // Unlike warmup, the cooldown adapter gets both the groups and the flattened list.
            val adapter = ExerciseAdapterNew(
                null, coolDownList, allCoolDownExercises, KIOExerciseType.COOLDOWN.value
            )
            adapter.repsLongTextCallback = { text, title ->
                showRepsDialog(controller?.context, text, title)
            }
            presenter?.cooldownRecyclerView?.apply {
                layoutManager = LinearLayoutManager(controller?.context, RecyclerView.VERTICAL, false)

                layoutManager?.isItemPrefetchEnabled = true

                this.adapter = adapter
            }
        }

    }
    /**
     * Sums volume per body part across all exercises, each body part's volume multiplied by that
     * exercise's set count. Example: an exercise with sets "3" and Chest volume 0.5 adds 1.5, and
     * one with no sets and Chest volume 1 adds 1, giving Chest 2.5.
     */
    private fun totalVolumeCalulate(exerciseList: MutableList<Workout?>?) {

        // Sums each body part's volume, weighted by the exercise's set count
        val totalVolumeBodyPart = HashMap<String, Float>();

        exerciseList?.forEach {

            it?.list?.forEach {


                // Missing or non-numeric sets count as one set, so the volume is added once.
                val totalSets = it?.sets?.toIntOrNull() ?: 1
                it?.bodypart?.forEach {
                    val volume = it?.body_volume?.toFloat() ?: 0.0f
                    val key = it?.body_part_name
                    val currentVolum = totalVolumeBodyPart[key]?:0.0f
                    val totalVolumeValue = currentVolum+

                            (volume * totalSets);

                    // A body part with no name is stored under the empty-string key.
                    totalVolumeBodyPart[it?.body_part_name?:""] = totalVolumeValue
                }
            }


        }



        // Totals are shown only to a signed-in coach; for other users they are computed but not
        // displayed.
        if(totalVolumeBodyPart.isNotEmpty()){
            println("VOLUME_BODYPART $totalVolumeBodyPart")
            val user = DataManager.shared.currentUser;

            if(user !=null && user.isCoach()){

                // TOTAL VOLUME for coach view
                presenter?.totalVolumeTitle?.visibility = View.VISIBLE
                presenter?.volumeRecyclerView?.visibility = View.VISIBLE


                val volumeVal =  ArrayList<String>()

                totalVolumeBodyPart.forEach { volume ->
                    val volumeTotal = volume.value.toString().removeSuffix(".0")
                    val value =  volume.key + " " + volumeTotal
                    volumeVal.add(value)
                };
                println("OUR_VOLUMSE ${volumeVal}")
                volumeAdapter.updateItems(volumeVal)

            }
        }
    }

    /**
     * The request is asynchronous; nothing on screen beyond the header buttons is filled until
     * onResponse runs.
     */
    private fun loadData() {
        ApiClient.getTemplate(viewModel?.uuid ?: "", object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // The data payload is parsed as a TemplateWorkoutDay, and only its workout_day is
                // kept as the current template.
                val workoutDay = Gson().fromJson(
                    response?.data, TemplateWorkoutDay::class.java
                )
                viewModel?.currentTemplate = workoutDay.workout_day
                logLargeString(response.toString(), response.toString())
                populateFields()
            }

            // On failure the template is left unset and the screen stays unpopulated; the message
            // is shown only if the controller still has a context with an activity.
            override fun onFailure(httpCode: Int?, message: String?, errorResponse: ApiResponse?) {
                controller?.context?.activity?.let {
                    it.showFailureMessage(
                        message
                    )
                }
            }
        })
    }
}
