/*
 * Shows a full-height bottom sheet that lists calendar requests fetched from the server.
 * onCreateDialog stores the fragment in the companion's instance field and adds a show listener
 * that stretches and expands the sheet. onViewCreated wires the close button and the row click,
 * attaches the adapter and calls loadData. loadData parses the response's "requests" array into
 * KIOCalendarEvent objects and replaces the adapter's items, or clears them and shows a message on
 * failure.
 */
package com.valterel.kahunas.calendar

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseBottomSheetDialogFragment
import com.valterel.kahunas.databinding.FragmentCalendarRequestsBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

class CalendarRequestsDialogFragment : BaseBottomSheetDialogFragment<FragmentCalendarRequestsBinding>(FragmentCalendarRequestsBinding::inflate) {

    companion object{
        fun newInstance(): CalendarRequestsDialogFragment {
            return CalendarRequestsDialogFragment()
        }

        /**
         * Set in onCreateDialog and never cleared in this class, so it refers to the most recently
         * created dialog fragment.
         */
        var instance: CalendarRequestsDialogFragment? = null
    }

    /**
     * Built with the fragment, so items loaded by loadData belong to it rather than to the view;
     * onViewCreated attaches it to the recycler.
     */
    val adapter = CalendarRequestsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // sits in onCreate and not in onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        instance = this
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's container view only exists once the dialog is shown, so resizing waits for
        // the show listener; the cast relies on the base class creating a BottomSheetDialog.
        dialog.setOnShowListener { di ->
            setupFullHeight(di as BottomSheetDialog)
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // Material's own bottom-sheet container; the cast throws if the dialog has no such view.
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.setLayoutParams(layoutParams)
        // Expanding it stops the sheet from opening at its peek height, so the full-window height
        // set above is actually visible.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Returns the height in pixels of the activity's default display, which setupFullHeight uses
     * as the sheet height.
     */
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.closeButton?.setOnClickListener {
            dismiss()
        }

        adapter.setOnItemClick {
            // Opens the tapped request in its own dialog through the parent fragment manager, on
            // top of this sheet.
            CalendarEventViewDialogFragment.newInstance(it, true).show(parentFragmentManager, "CalendarEventView")
        }

        binding?.requestsRecycler?.adapter = adapter

        // Runs on each view creation, so the list is fetched again whenever the view is rebuilt.
        loadData()
    }

    fun loadData(){
        ApiClient.clientsCalendarRequests(null, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(apiResponse: ApiResponse?) {
                try {
                    val gson = Gson()
                    // If data or "requests" is missing, Gson gets null and returns null, and
                    // toList then throws into the catch below, which leaves the list unchanged.
                    val calendarEvents = gson.fromJson(apiResponse?.data?.asJsonObject?.get("requests")?.asJsonArray,Array<KIOCalendarEvent>::class.java).toList()
                    adapter.updateItems(ArrayList(calendarEvents))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(responseCode: Int?, message: String?, apiResponse: ApiResponse?) {
                // Empties the list so it does not keep old rows; the message is shown only while
                // the fragment is still attached to an activity.
                adapter.updateItems(arrayListOf())
                activity?.let {
                    Extensions.showFailureMessage(it, message)
                }
            }
        })
    }
}
