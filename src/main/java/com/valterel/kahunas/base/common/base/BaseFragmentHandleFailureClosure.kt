/*
 * Turns an ErrorEntity into an error alert on the fragment. Most error kinds pick a fixed string
 * resource, and several kinds share the generic something_went_wrong text. ServerError shows its
 * own error text unless an override callback was supplied. After any branch, the fragment's
 * lastError and isDialogVisible are updated.
 */
package com.valterel.kahunas.base.common.base

import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.error.ErrorEntity

@Suppress("LocalVariableName")
internal class BaseFragmentHandleFailureClosure(private val error: ErrorEntity?,
                                                private val fragment: BaseFragment<*, *, *>,
                                                private val overrideAlertDialogCallBack: (() -> Unit)?) : () -> Unit
{
	override fun invoke()
	{
		// A null error matches no is-branch and falls to else, which shows the generic
		// something_went_wrong message.
		when(error)
		{
			is ErrorEntity.MalFormedJson -> fragment.showErrorAlertWithSupport(fragment.getString(
					R.string.failure_malformedJson))
			is ErrorEntity.JsonSyntaxException -> fragment.showErrorAlertWithSupport(fragment.getString(
					R.string.failure_malformedJson))
			is ErrorEntity.BadRequest, is ErrorEntity.InternalServerError -> fragment.showErrorAlertWithSupport(fragment.getString(
					R.string.failure_bad_request))
			is ErrorEntity.NotFound -> fragment.showErrorAlertWithSupport(fragment.getString(
					R.string.failure_not_found))
			is ErrorEntity.AndroidError -> fragment.showErrorAlertWithSupport(fragment.getString(
					R.string.failure_android_error))
			is ErrorEntity.UnSupportedMediaType -> fragment.showErrorAlertWithSupport(fragment.getString(
					R.string.failure_unsupportedmedia))
			is ErrorEntity.UniqueConstraintError -> fragment.showErrorAlertWithSupport(fragment.getString(
					R.string.failure_unique_constraint))
			is ErrorEntity.NetworkConnection -> fragment.showErrorAlertWithSupport(fragment.getString(
					R.string.failure_network_connection))
			is ErrorEntity.Unknown, is ErrorEntity.ApiRateLimitExceeded,
			is ErrorEntity.IllegalStateException,
			is ErrorEntity.Forbidden -> fragment.showErrorAlertWithSupport(fragment.getString(R.string.something_went_wrong))
			is ErrorEntity.SocketTimedOutException -> fragment.showErrorAlertWithSupport(fragment.getString(
					R.string.socket_timeout_message))
			is ErrorEntity.ServerError ->
			{
				val __overrideAlertDialogCallBack = overrideAlertDialogCallBack
				// A supplied callback replaces the alert entirely, so the ServerError's own error
				// text is not shown.
				if(__overrideAlertDialogCallBack == null)
				{
					fragment.showErrorAlertWithSupport(error.error)
				}
				else
				{
					__overrideAlertDialogCallBack.invoke()
				}
			}
			else -> fragment.showErrorAlertWithSupport(fragment.getString(R.string.something_went_wrong))
		}
		// These run after every branch, including the override path, so isDialogVisible becomes
		// true even when the callback shows nothing; a null error also stores null here.
		fragment.lastError = error
		fragment.isDialogVisible = true
	}
}
