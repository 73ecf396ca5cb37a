/*
 * Sets up the day-reordering screen. On construction it sets the header title, sends both close
 * buttons to one action, and has the presenter set up its list. Closing tells the fragment's
 * reorder callback that the arrangement is done, then pops the top navigation back stack.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.reorderDays

import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.topNavController

class ReorderDaysProvider(
    var controller: ReorderDaysFragment? = null,
    var viewModel: ReorderDaysViewModel? = null
) {

    /**
     * This must stay declared above the init block, because property initializers run in order;
     * otherwise presenter is still null inside init and every setup call is silently skipped.
     */
    var presenter: ReorderDaysPresenter? = ReorderDaysPresenter(controller)
    init {
        initTargets()
        loadData()
    }
    private fun initTargets() {
        presenter?.headerTitle?.text = controller?.context?.getString(R.string.rorder_days)
        presenter?.headerCloseBtn?.setOnClickListener { closeBtnAction() }
        presenter?.closeBtn?.setOnClickListener { closeBtnAction() }
    }

    private fun closeBtnAction() {
        controller?.reorderCallback?.onArrangementDone()
        controller?.context?.getActivity()?.topNavController()?.popBackStack()
    }

    private fun loadData() {

        presenter?.initRecyclerView()
    }
    interface ReorderDayCallback{
        fun onDayMoved(fromPos:Int, toPos:Int)
        fun onArrangementDone()
    }
}
