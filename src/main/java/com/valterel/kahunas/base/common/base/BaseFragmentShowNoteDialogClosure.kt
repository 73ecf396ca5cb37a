/*
 * A do-nothing callback, shared as a single object instance.
 */
package com.valterel.kahunas.base.common.base

internal object BaseFragmentShowNoteDialogClosure : () -> Unit
{
	override fun invoke()
	{
		/* No Op */
	}
}
