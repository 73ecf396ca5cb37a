/*
 * Callback bound to one activity; given a runnable, it asks that activity to remove it.
 */
package com.valterel.kahunas

import com.valterel.kahunas.base.KahunasRunnable

internal class BaseActivityRunDelayedJobOfTransitionClosure(
    private val activity: BaseActivity
) : (KahunasRunnable) -> Unit {

    override fun invoke(runnable: KahunasRunnable) {
        activity.removeRunnable(runnable)
    }

}
