/*
 * Wires the reorder screen's views to the fragment's data. Construction reads the header, close
 * button and list views from the fragment's binding and tints the close button with the theme
 * accent. initRecyclerView then builds the adapter over the ViewModel's days list, lays it out
 * vertically, and attaches an ItemTouchHelper. Drag requests from the adapter go to that helper.
 * Each move marks the ViewModel as rearranged and is passed on to the fragment's reorderCallback.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.reorderDays

import android.content.res.ColorStateList
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.clientFragment.ItemMoveCallback
import com.valterel.kahunas.supportingFiles.clientFragment.StartDragListener
import com.valterel.kahunas.uiUtils.Section

class ReorderDaysPresenter(
    var controller: ReorderDaysFragment? = null
) {
    /**
     * Runs at construction and reads views through the controller's binding; with no controller or
     * binding, every lookup just yields null.
     */
    init {
        initUI()
        setTheme()
    }

    var headerTitle: TextView? = null
    var headerCloseBtn: ImageButton? = null
    var closeBtn: Button? = null

    private fun initUI() {
        headerTitle = controller?.binding?.headerView?.headerMainTitleBottom
        headerCloseBtn = controller?.binding?.headerView?.closeBtnBottom
        daysRecyclerView  = controller?.binding?.daysRecyclerView
        closeBtn  = controller?.binding?.closeBtn
    }

    /**
     * Leaves the button's tint unchanged when the theme has no accent colour.
     */
    private fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let {
            closeBtn?.backgroundTintList = ColorStateList.valueOf(it)
        }
    }

    var daysRecyclerView: RecyclerView? = null
    /**
     * Set only by initRecyclerView, which has to run before initItemTouchHelper reads it.
     */
    private lateinit var reorderDaysAdapter: ReorderDaysAdapter
    var itemTouchHelper: ItemTouchHelper? = null

    fun initRecyclerView() {
        reorderDaysAdapter = ReorderDaysAdapter(controller?.viewModel?.daysList)
        reorderDaysAdapter.setDragListener(
            object : StartDragListener {
                // Ignored until initItemTouchHelper has created the helper.
                override fun requestDrag(viewHolder: RecyclerView.ViewHolder?) {
                    viewHolder?.let {
                        itemTouchHelper?.startDrag(viewHolder)
                    }
                }

                override fun requestDragEnd(array: ArrayList<Section>) {

                }
            },
            reorderListener = object : ReorderDaysProvider.ReorderDayCallback {
                override fun onDayMoved(fromPos: Int, toPos: Int) {
                    // Any single move sets the flag, even if a later move restores the original
                    // order.
                    controller?.viewModel?.tabsRearranged = true
                    controller?.reorderCallback?.onDayMoved(fromPos,toPos)
                }

                override fun onArrangementDone() {
                }
            }
        )
        // With no RecyclerView, the adapter is still built but never shown, and no touch helper is
        // created.
        daysRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(
                controller?.requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            recyclerView.adapter = reorderDaysAdapter
            initItemTouchHelper()
        }
    }

    private fun initItemTouchHelper() {
        // The adapter is handed over as the callback's ItemTouchHelperContract.
        val callback: ItemTouchHelper.Callback = ItemMoveCallback(reorderDaysAdapter)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(daysRecyclerView)
    }
}
