/*
 * Collects the fragment view model's stateFlow and hands each emitted state to
 * fragment.handleState; the scope argument is unused.
 */
package com.valterel.kahunas.base.common.base

import com.valterel.kahunas.base.mvi.ViewState
import kotlinx.coroutines.CoroutineScope

internal class BaseFragmentListenViewStateClosure1x1<STATE : ViewState>(private val fragment: BaseFragment<*, STATE, *>) : suspend (CoroutineScope) -> Unit
{
	override suspend fun invoke(scope: CoroutineScope)
	{
		fragment.viewModel.stateFlow.collect { state ->
			fragment.handleState(state)
		}
	}
}
