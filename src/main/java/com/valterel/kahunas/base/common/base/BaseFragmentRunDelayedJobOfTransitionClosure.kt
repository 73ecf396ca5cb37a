/*
 * Given a KahunasRunnable, removes it from the fragment through removeRunnable.
 */
package com.valterel.kahunas.base.common.base

import com.valterel.kahunas.base.KahunasRunnable

internal class BaseFragmentRunDelayedJobOfTransitionClosure(private val fragment: BaseFragment<*, *, *>) : (KahunasRunnable) -> Unit
{
	override fun invoke(runnable: KahunasRunnable)
	{
		fragment.removeRunnable(runnable)
	}
}
