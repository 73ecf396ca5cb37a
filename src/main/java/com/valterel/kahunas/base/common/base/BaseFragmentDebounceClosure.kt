/*
 * Debounces text input: each call cancels the pending job and launches a new one that forwards the
 * text only after waitMs, so only the latest input in a burst reaches destinationFunction.
 */
package com.valterel.kahunas.base.common.base

import com.valterel.kahunas.base.common.extension.empty
import com.valterel.kahunas.base.common.extension.removeSpaces
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BaseFragmentDebounceClosure(private val debounceJob: AtomicReference<Job?>,
                                           private val scope: CoroutineScope,
                                           private val waitMs: Long,
                                           private val destinationFunction: (String) -> Unit) : (String) -> Unit
{
	override fun invoke(param: String)
	{
		// Cancelling first drops any forward still waiting in delay; for example, "abcd" then
		// "abcde" within waitMs forwards only "abcde".
		debounceJob.get()?.cancel()
		debounceJob.set(scope.launch {
			// Short input is only forwarded (as an empty string) when it is blank
			if(param.removeSpaces().length < 3)
			{
				if(param.trim().isEmpty()) destinationFunction.invoke(String.empty())
			}
			else
			{
				delay(waitMs)
				destinationFunction.invoke(param)
			}
		})
	}
}
