/*
 * Shows one calendar event in a bottom sheet and lets the user edit, delete, approve or reject it.
 * `newInstance` puts the event and a request flag into the fragment arguments. `onViewCreated`
 * copies the binding views into fields with `initUI`, tints them with `setTheme`, then `setData`
 * fills each section through the `set*` helpers. Edit and delete come from a popup menu. Delete,
 * approve and reject call `ApiClient`; on success the sheet dismisses and the shared
 * `CalendarMainProvider` (and, for requests, `CalendarRequestsDialogFragment`) instance reloads.
 * `initUI` must run before the other methods, because they only touch the cached, nullable view
 * fields.
 */
package com.valterel.kahunas.calendar

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseBottomSheetDialogFragment
import com.valterel.kahunas.coach.clientView.ClientViewActivity
import com.valterel.kahunas.databinding.FragmentCalendarEventViewBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

class CalendarEventViewDialogFragment : BaseBottomSheetDialogFragment<FragmentCalendarEventViewBinding>(FragmentCalendarEventViewBinding::inflate) {

    /**
     * Each view field stays null until `initUI` copies it from the binding. Every use is a safe
     * call, so touching a field before then silently does nothing.
     */
    var colorView: FrameLayout? = null
    var titleText: TextView? = null
    var editButton: ImageView? = null
    var closeButton: ImageView? = null
    var requestedText: TextView? = null
    var typeText: TextView? = null
    var descriptionText: TextView? = null
    var allDayText: TextView? = null
    var timeText: TextView? = null
    var locationView: LinearLayout? = null
    var locationText: TextView? = null
    var workoutView: LinearLayout? = null
    var workoutText: TextView? = null
    var clientView: LinearLayout? = null
    var clientText: TextView? = null
    var rejectButton: Button? = null
    var approveButton: Button? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The views must be cached before theming and filling, or `setTheme` and `setData` would
        // act on null fields.
        initUI()
        setTheme()
        closeButton?.setOnClickListener { dismiss() }

        // The key must match the one written in `newInstance`. If the argument is missing or of
        // another type, the safe cast gives null and no content is filled in.
        val event = arguments?.getSerializable("item_even") as? KIOCalendarEvent
        if (event != null) {
            setData(event, arguments?.getBoolean("item_is_request") ?: false)
        }

    }

    fun setData(event: KIOCalendarEvent, isRequest: Boolean) {
        if (!event.event_color.isNullOrEmpty()) {
            // The color string must be in a form `Color.parseColor` accepts, such as "#RRGGBB".
            // Only null and empty values are skipped before parsing.
            val color = Color.parseColor(event.event_color.orEmpty())
            colorView?.setBackgroundColor(color)
        }
        titleText?.text = event.title.orEmpty()
        // Menstrual-cycle events with `is_auto == 1` are labelled with the predicted-cycle type
        // string instead of their stored type.
        if (event.event_type == KIOCalendarEventTypeString.MenstrualCycle.value && event.is_auto == 1) {
            typeText?.text = KIOCalendarEventTypeString.PredictedMenstrualCycle.value
        } else {
            typeText?.text = event.event_type.orEmpty()
        }

        setDescription(event)
        setTime(event)
        setLocation(event)
        setWorkout(event)
        setClient(event)
        setupEditButton(event)

        // In request mode the approve/reject row is shown. Approve responds at once, while reject
        // first asks for a note.
        if (isRequest) {
            binding?.requestView?.visibility = View.VISIBLE

            approveButton?.setOnClickListener {
                respondToEvent(event, true)
            }
            rejectButton?.setOnClickListener {
                rejectPressed(event)
            }
        } else {
            binding?.requestView?.visibility = View.GONE
        }

        // The "requested" label is hidden first and shown only to a client whose event has
        // `confirm` "0". For other client events, the edit menu is offered only on menstrual-cycle
        // events. For coaches, and for unconfirmed client events, the edit button keeps its layout
        // visibility.
        requestedText?.visibility = View.GONE
        if (DataManager.shared.currentUser?.isClient == true && event.confirm == "0") {
            requestedText?.visibility = View.VISIBLE
        } else {
            if (DataManager.shared.currentUser?.isClient == true) {
                if (event.event_type == KIOCalendarEventTypeString.MenstrualCycle.value) {
                    editButton?.visibility = View.VISIBLE
                } else {
                    editButton?.visibility = View.GONE
                }
            }
        }
    }

    fun setDescription(event:KIOCalendarEvent) {
        if (!event.description.isNullOrEmpty()) {
            // Newlines become `<br>` because HTML parsing would otherwise fold them into plain
            // spaces.
            descriptionText?.text = Html.fromHtml(
                event.description.orEmpty().replace("\n", "<br>")
            )
            descriptionText?.visibility = View.VISIBLE
        } else {
            descriptionText?.visibility = View.GONE
        }
    }

    fun setTime(event: KIOCalendarEvent) {
        // All-day is flagged by the string "1". Any other value, including null, hides the label.
        if (event.all_day == "1") {
            allDayText?.visibility = View.VISIBLE
        } else {
            allDayText?.visibility = View.GONE
        }
        // The time line always comes from the event's own `getFullDateString` formatting, whether
        // or not the event is all-day.
        timeText?.text = event.getFullDateString()
    }

    fun setLocation(event: KIOCalendarEvent) {
        // When there is a location, only the text view is made visible and the row keeps its
        // layout visibility. When there is none, the whole row is hidden.
        if (!event.location.isNullOrEmpty()) {
            locationText?.text = Html.fromHtml(
                event.location.orEmpty()
            )
            locationText?.visibility = View.VISIBLE

        } else {
            locationView?.visibility = View.GONE
        }
    }

    fun setWorkout(event: KIOCalendarEvent) {
        // Both the title and the uuid are needed, so the row is never shown without something to
        // navigate to.
        if (!event.workout_title.isNullOrEmpty() && !event.workout_uuid.isNullOrEmpty()) {
            workoutText?.text = event.workout_title.orEmpty()
            workoutView?.visibility = View.VISIBLE
            workoutView?.setOnClickListener {
                // The plan screen gets a minimal plan holding only uuid and title, serialized as
                // JSON under "plan", with the WorkoutPlans section.
                val args = Bundle()
                args.putSerializable("plansSection", Section.WorkoutPlans)
                val plan = KIOWorkoutPlan()
                plan.uuid = event.workout_uuid
                plan.title = event.workout_title
                args.putString("plan", Gson().toJson(plan))
                context?.getActivity()?.topNavController()?.navigateTo(R.id.viewPlanContainerFragment, args)

            }
        } else {
            workoutView?.visibility = View.GONE
        }
    }

    fun setClient(event: KIOCalendarEvent) {
        // Only coaches see the client row, and only when the event carries both a client name and
        // a user uuid.
        if (DataManager.shared.currentUser?.isCoach == true && !event.client_name.isNullOrEmpty() && !event.user_uuid.isNullOrEmpty()) {
            clientText?.text = event.client_name.orEmpty()
            clientView?.visibility = View.VISIBLE
            clientView?.setOnClickListener {
                val client = KIOUser()
                client.uuid = event.user_uuid
                client.profileName = event.client_name
                // The client screen opens with a `KIOUser` that has only its uuid and profile name
                // set.
                ClientViewActivity.start(requireContext(), client)
            }
        } else {
            clientView?.visibility = View.GONE
        }
    }

    fun setupEditButton(event: KIOCalendarEvent) {
        // The menu item ids 1 and 2 are matched in the listener below. Returning true marks the
        // click as handled for any item.
        editButton?.setOnClickListener { view ->
            val popupMenu = PopupMenu(view.context, view)
            popupMenu.menu.add(Menu.NONE, 1, 1, "Edit")
            popupMenu.menu.add(Menu.NONE, 2, 2, "Delete")

            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    1 -> editEvent(event)
                    2 -> deleteEventPressed(event)
                }
                true
            }
            popupMenu.show()
        }
    }

    fun editEvent(event: KIOCalendarEvent) {
        // The whole event goes to the edit screen as JSON under "event", and the sheet closes
        // after navigating.
        context?.getActivity()?.topNavController()?.navigateTo(R.id.editCalendarEventFragment, bundleOf("event" to Gson().toJson(event)))
        dismiss()
    }

    fun deleteEventPressed(event: KIOCalendarEvent) {
        // `deleteEvent` runs only from the positive button; Cancel just closes the alert.
        activity?.showAlert(
            title = "Delete Event?",
            message = "Are you sure you want to delete this event?",
            positiveTitle = "Delete",
            positiveCallback = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                deleteEvent(event)
            },
            negativeTitle = "Cancel",
            negativeCallback = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        )
    }

    fun deleteEvent(event: KIOCalendarEvent) {
        // With a null uuid, no request is sent and nothing is shown to the user.
        if (event.uuid != null) {
            ApiClient.deleteEvent(event.uuid.orEmpty(), object : ApiHelper.ApiRequestCallback {
                override fun onResponse(apiResponse: ApiResponse?) {
                    // On success the sheet closes and the main calendar reloads. On failure the
                    // sheet stays open and shows the server message.
                    dismiss()
                    CalendarMainProvider.instance?.refreshAllData()
                }

                override fun onFailure(errorType: Int?, message: String?, response: ApiResponse?) {
                    activity?.showFailureMessage(message)
                }
            })
        }
    }

    /**
     * Approving passes an empty note. Rejecting passes the text typed in `rejectPressed`.
     */
    private fun respondToEvent(event: KIOCalendarEvent, isAccept: Boolean, rejectNote: String = "") {
        if (event.uuid != null)
        {
            ApiClient.acceptRequest(event.uuid.orEmpty(), isAccept, rejectNote, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(apiResponse: ApiResponse?) {
                    dismiss()
                    // Both the pending-requests list and the calendar reload, because the event
                    // leaves the request list once answered.
                    CalendarRequestsDialogFragment.instance?.loadData()
                    CalendarMainProvider.instance?.refreshAllData()
                }

                override fun onFailure(errorType: Int?, message: String?, response: ApiResponse?) {
                    activity?.showFailureMessage(message)
                }
            })
        }
    }

    fun rejectPressed(event: KIOCalendarEvent) {
        // The reject dialog collects a free-text note of up to four lines, which is sent along
        // with the rejection.
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Reject")

        val input = EditText(requireContext())
        input.hint = "Description"
        input.isSingleLine = false
        input.setLines(4)
        input.maxLines = 4
        // Top-left gravity makes the multi-line text start at the top of the four-line box instead
        // of its centre.
        input.gravity = android.view.Gravity.TOP or android.view.Gravity.LEFT
        input.isHorizontalScrollBarEnabled = false
        builder.setView(input)

        builder.setPositiveButton("Reject") { dialog, _ ->
            dialog.dismiss()
            respondToEvent(event, false, input.text.toString())
        }
        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        // The accent color is applied after `show()`, because `AlertDialog.getButton` returns null
        // until the dialog has been shown.
        dialog.show()
        KIOThemeManager.shared.accentColor()?.let {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(it)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(it)
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(it)
        }
    }

    /**
     * The binding views are copied into fields here, so the other methods can use short names.
     */
    fun initUI() {
        colorView = binding?.colorView
        titleText = binding?.titleTextView
        editButton = binding?.optionButton
        closeButton = binding?.closeButton
        requestedText = binding?.requestTextView
        typeText = binding?.typeTextView
        descriptionText = binding?.descriptionTextView
        allDayText = binding?.allDayTextView
        timeText = binding?.timeTextView
        locationView = binding?.locationView
        locationText = binding?.locationTextView
        workoutView = binding?.workoutView
        workoutText = binding?.workoutTextView
        clientView = binding?.clientView
        clientText = binding?.clientTextView
        rejectButton = binding?.rejectButton
        approveButton = binding?.approveButton
    }

    fun setTheme() {
        // If no accent color is set, the layout's own colors stay. The approve button gets a
        // filled background, while the others get tinted text.
        KIOThemeManager.shared.accentColor()?.let {
            workoutText?.setTextColor(it)
            clientText?.setTextColor(it)
            rejectButton?.setTextColor(it)
            approveButton?.setBackgroundColor(it)
        }
    }

    companion object {
        /**
         * The argument keys must match those read in `onViewCreated`. The event is stored with
         * `putSerializable`, so it must be `Serializable`. `request` defaults to false, which
         * hides the approve/reject row.
         */
        fun newInstance(event: KIOCalendarEvent, request: Boolean = false): CalendarEventViewDialogFragment {
            val fragment = CalendarEventViewDialogFragment()
            val args = Bundle()
            args.putSerializable("item_even", event)
            args.putBoolean("item_is_request", request)
            fragment.arguments = args
            return fragment
        }
    }

}
