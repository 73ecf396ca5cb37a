/*
 * Shows one week of logged water intake as a single grid row with one cell per day, Sunday first,
 * followed by a weekly average cell. onViewCreated wires theme, views, listeners and the LiveData
 * observer, then asks the view model for the default week. Each emission updates the date label,
 * stores the pagination, enables or dims the week arrows, sizes the grid and submits the day list.
 * The arrows request the adjacent week's UTC range, and a failing request calls handleErrorState
 * to hide the grid.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.water

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.valterel.kahunas.BR
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.base.common.adapter.GeneralAdapter
import com.valterel.kahunas.databinding.ViewDailyWaterIntakeFragmentBinding
import com.valterel.kahunas.dtos.watertracker.Data
import com.valterel.kahunas.dtos.watertracker.Day
import com.valterel.kahunas.dtos.watertracker.Pagination
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils

class WaterInTakeFragment :
    BaseFragment<ViewDailyWaterIntakeFragmentBinding>(ViewDailyWaterIntakeFragmentBinding::inflate) {

    companion object {
        /**
         * Both checks use equals on the whole Day, so an item whose fields changed is treated as a
         * different item rather than an updated one.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Day>() {
            override fun areItemsTheSame(oldItem: Day, newItem: Day): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Day, newItem: Day): Boolean {
                return oldItem == newItem
            }
        }
    }

    private lateinit var viewModel: WaterInTakeViewModel

    /**
     * The binding variable ID and item layout below are passed to GeneralAdapter together, one
     * entry each.
     */
    private val variableId =
        mutableListOf(
            BR.loggedDataItem,
        )

    private val layoutResource =
        mutableListOf(
            R.layout.logged_water_item,
        )

    /**
     * Set only by the observer when an emission carries pagination, so readers must check
     * isInitialized or run after that assignment.
     */
    private lateinit var paginationData: Pagination

    // Adapter
    private val loggedDataAdapter =
        GeneralAdapter(
            variableId,
            layoutResource,
            diffUtil = DIFF_CALLBACK,
        )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, so the view model and its LiveData can outlive a recreated view.
        viewModel = ViewModelProvider(this)[WaterInTakeViewModel::class.java]
        setTheme()
        initUI()
        initListeners()
        initObserver()
        // No dates are passed here, so the view model chooses the first week shown.
        viewModel.getLoggedWaterData {
            handleErrorState(it)
        }
    }

    private fun initUI() {
        setTheme()
        initListeners()
        // Also handed to the data-binding layout, which can refer to the same adapter instance.
        binding?.loggedDataAdapter = loggedDataAdapter
        val displayMetrics =
            resources.displayMetrics
                .widthPixels

        // Get the number of columns (days of the week)
        val numberOfColumns =
            viewModel.loggedWaterLiveData.value?.data?.toDayList()?.size
                ?: 1

        // Make sure you have at least one span
        val finalNumberOfColumns =
            if (numberOfColumns > 0) {
                numberOfColumns
            } else {
                1
            }

        val gridLayoutManager =
            GridLayoutManager(
                context,
                finalNumberOfColumns,
            )

        // Adjust the number of spans to match the number of columns
        gridLayoutManager.spanCount = numberOfColumns
        binding?.waterDataRv?.layoutManager = gridLayoutManager
        binding?.waterDataRv?.adapter = loggedDataAdapter
        binding?.waterDataRv?.isNestedScrollingEnabled = true
    }

    private fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let {
            binding?.apply {
                prevDateImageView.imageTintList = ColorStateList.valueOf(it)
                nextDateImageView.imageTintList = ColorStateList.valueOf(it)
            }
        }
    }

    private fun initListeners() {
        runDelayedJobOfTransition {
            binding?.apply {
                // Both the start and the end of the previous week must be non-null, or the tap
                // sends no request.
                prevDateButton.setOnClickListener {
                    // paginationData is lateinit and only assigned once an emission carries
                    // pagination. A tap before that does nothing.
                    if (!::paginationData.isInitialized) return@setOnClickListener
                    paginationData.prevWeek?.startDateUtc?.let { startDate ->
                        paginationData.prevWeek?.endDateUtc?.let { endDate ->
                            viewModel.getLoggedWaterData(
                                startDate,
                                endDate,
                            ) {
                                handleErrorState(it)
                            }
                        }
                    }
                }

                nextDateImageView.setOnClickListener {
                    if (!::paginationData.isInitialized) return@setOnClickListener
                    paginationData.nextWeek?.startDateUtc?.let { startDate ->
                        paginationData.nextWeek?.endDateUtc?.let { endDate ->
                            viewModel.getLoggedWaterData(
                                startDate,
                                endDate,
                            ) {
                                handleErrorState(it)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initObserver() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.loggedWaterLiveData.observe(viewLifecycleOwner) {
            it.weekRange?.let { weekRange ->
                binding?.dateTextView?.text =
                    DateTimeUtils.convertToWeekDateFormat(weekRange.startDate, weekRange.endDate)
            }
            // An emission without pagination keeps the last stored range and arrow states.
            it.pagination?.let { pagination ->
                paginationData = pagination
                updateWeekNavigatorUIComponents()
            }

            // Number of columns to show
            val numberOfColumns = it.data?.toDayList()?.size ?: 1

            // Make sure you have at least one span
            val spanCount = if (numberOfColumns > 0) numberOfColumns else 1

            // Adjust the number of spans in the GridLayoutManager to match the number of columns
            val gridLayoutManager = binding?.waterDataRv?.layoutManager as? GridLayoutManager
            // The safe cast leaves the span count untouched if the RecyclerView does not have a
            // GridLayoutManager.
            gridLayoutManager?.spanCount = spanCount

            binding?.waterDataRv?.setHasFixedSize(true)
            // The grid is made visible only here, so after an error it stays hidden until an
            // emission arrives with non-null data.
            if (it.data != null) {
                binding?.noDataFoundTv?.visibility = View.GONE
                binding?.waterDataRv?.visibility = View.VISIBLE
            }
            loggedDataAdapter.submitList(it.data?.toDayList())
        }
    }

    /**
     * The grid is always hidden; the no-data text is shown only when the flag is true and hidden
     * otherwise.
     */
    internal fun handleErrorState(showErrorMessage: Boolean) {
        binding?.noDataFoundTv?.visibility = if (showErrorMessage) View.VISIBLE else View.GONE
        binding?.waterDataRv?.visibility = View.GONE
    }

    private fun updateWeekNavigatorUIComponents() {
        // The next arrow is disabled when nextWeek is null, when either bound is null, or when
        // either bound converts to 0 with toInt.
        if (paginationData.nextWeek?.startDateUtc?.toInt() == 0 ||
            paginationData.nextWeek?.startDateUtc == null ||
            paginationData.nextWeek?.endDateUtc == null ||
            paginationData.nextWeek?.endDateUtc?.toInt() == 0
        ) {
            binding?.apply {
                nextDateButton.alpha = 0.5f
                nextDateImageView.isClickable = false
                nextDateImageView.isEnabled = false
            }
        } else {
            binding?.apply {
                nextDateButton.alpha = 1f
                nextDateImageView.isClickable = true
                nextDateImageView.isEnabled = true
            }
        }

        // The same test for the previous week; here the dimmed view is prevDateButton, the view
        // that holds the previous-week click listener.
        if (paginationData.prevWeek?.startDateUtc?.toInt() == 0 ||
            paginationData.prevWeek?.startDateUtc == null ||
            paginationData.prevWeek?.endDateUtc == null ||
            paginationData.prevWeek?.endDateUtc?.toInt() == 0
        ) {
            binding?.apply {
                prevDateButton.alpha = 0.5f
                prevDateButton.isClickable = false
                prevDateButton.isEnabled = false
            }
        } else {
            binding?.apply {
                prevDateButton.alpha = 1f
                prevDateButton.isEnabled = true
                prevDateButton.isClickable = true
            }
        }
    }

    /**
     * Returns eight copies in Sunday-to-Saturday order plus the average, setting only the label
     * and, for the average, showUnit, so the Data passed in is not modified.
     */
    private fun Data.toDayList(): List<Day> {
        return listOf(
            sunday.copy(name = "Sun"),
            monday.copy(name = "Mon"),
            tuesday.copy(name = "Tue"),
            wednesday.copy(name = "Wed"),
            thursday.copy(name = "Thu"),
            friday.copy(name = "Fri"),
            saturday.copy(name = "Sat"),
            weekly_average.copy(name = "Avg", showUnit = true),
        )
    }
}
