/*
 * A one-argument function bound to an activity; each call hands the given runnable to that
 * activity's removeRunnable.
 */
package com.valterel.kahunas.base.common.base

import com.valterel.kahunas.base.KahunasRunnable

class BaseActivityRunDelayedJobOfTransitionClosure(private val receiver: BaseActivity<*>) : (KahunasRunnable) -> Unit {
    override fun invoke(runnable: KahunasRunnable) {
        receiver.removeRunnable(runnable)
    }
}
