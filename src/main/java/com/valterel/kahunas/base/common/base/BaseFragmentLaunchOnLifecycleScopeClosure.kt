/*
 * Adapts a suspend block to a CoroutineScope-taking lambda, ignoring the scope passed in.
 */
package com.valterel.kahunas.base.common.base

import kotlinx.coroutines.CoroutineScope

internal class BaseFragmentLaunchOnLifecycleScopeClosure(private val execute: suspend () -> Unit) : suspend (CoroutineScope) -> Unit
{
	override suspend fun invoke(scope: CoroutineScope)
	{
		execute()
	}
}
