/*
 * Wraps a no-argument callback that hides progress, casting the presenter's controller to
 * BaseFragment before calling showProgress.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

import com.valterel.kahunas.base.BaseFragment

internal class ViewWorkoutPlanPresenterEnablePlanTypeDetailedClosure1x2x2 (private val presenter: ViewWorkoutPlanPresenter): () -> Unit {
    override fun invoke() {
        (presenter.controller as BaseFragment<*>).showProgress( false)
    }
}
