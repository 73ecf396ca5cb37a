/*
 * Handles a successful check-in submission. It stops both loading indicators, marks the controller
 * completed, clears the cached daily check-in and shows a confirmation alert. Confirming that
 * alert saves the showRefreshHomePage flag, dismisses the dialog and navigates back. The scheduled
 * daily check-in local notification is removed right away, without waiting for the user to
 * confirm.
 */
package com.valterel.kahunas.checkIn.dailyCheckIn

import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.localNotificaitons.LocalNotificationsHelper

internal class FillDailyCheckInProviderSubmitCheckInClosure1x1x2(
    private val provider: FillDailyCheckInProvider
) : (BaseUseCase.None) -> Unit {

    override fun invoke(it: BaseUseCase.None) {
        provider.presenter?.showLoading(false)
        provider.controller.showProgress(false)
        provider.controller.completed = true
        FillDailyCheckInViewModel.clearDailyCheckInCache()

        // The success message is only shown when the submitted check-in is for today
        val submittedMessage = provider.viewModel.selectedDateNew
            ?.toString()
            ?.takeIf { provider.isDateToday(it) }
            ?.let { provider.controller.context?.getString(R.string.daily_habit_submitted_successfully) }

        // When the context is null, the title, message and button text are all null, and when the
        // activity is null, no alert is shown.
        provider.controller.activity?.showAlert(
            provider.controller.context?.getString(R.string.daily_habit_submitted_successfully_title),
            submittedMessage,
            provider.controller.context?.getString(R.string.action_ok),
            { di, w ->
                DataManager.shared.saveBoolean("showRefreshHomePage", true)
                di.dismiss()
                provider.controller.onBackPressed(true)
            }
        )
        val activity = provider.controller.context?.getActivity()
        // The notification is removed as soon as the alert has been requested, not when it is
        // confirmed.
        LocalNotificationsHelper.shared.removeScheduledNotification(activity, LocalNotificationsHelper.DailyCheckInNotificationId)
        provider.controller.showProgress(false)
    }
}
