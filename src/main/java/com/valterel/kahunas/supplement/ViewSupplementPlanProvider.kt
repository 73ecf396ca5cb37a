/*
 * Passes each non-null plan posted to the view model's currentPlan to the presenter built from the
 * same fragment.
 */
package com.valterel.kahunas.supplement

class ViewSupplementPlanProvider(
    var controller: ViewSupplementPlanFragment,
    var viewModel: ViewSupplementPlanViewModel
    ) {

    private var presenter: ViewSupplementPlanPresenter? = null

    init {
        // The presenter is created before the observer is registered, so the first plan delivered
        // already has a target.
        presenter = ViewSupplementPlanPresenter(controller)
        initTargets()
    }

    private fun initTargets() {
        viewModel.currentPlan.observe(controller.viewLifecycleOwner) {
            if (it != null) {
                presenter?.setPlan(it)
            }
        }
    }

}
