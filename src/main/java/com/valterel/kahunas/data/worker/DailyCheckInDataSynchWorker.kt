/*
 * Background job that uploads a daily habit check-in saved in DataManager while its unableToSycnh
 * flag is set. doWork checks for that data, then syncUserData collects DailyHabitCheckInUseCase
 * and reduces its Either to true (synced), false (retry) or null (stop). Success clears the cached
 * keys, notifies the user and cancels the worker; reaching the attempt threshold posts an error
 * notification and cancels instead.
 */
package com.valterel.kahunas.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.valterel.kahunas.R
import com.valterel.kahunas.base.KahunasWorkManagerHelper
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.data.business.DailyHabitCheckInUseCase
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.localNotificaitons.KahunasNotificationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

    class DailyCheckInDataSynchWorker(private val context : Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams),
        KoinComponent {
        /**
         * Taken from runAttemptCount, which starts at 0 and rises with each retry, so every new
         * run starts at its attempt number; the increment in syncUserData affects only this run.
         */
        private var retryingCount = runAttemptCount
        val dailyHabitCheckInUseCase: DailyHabitCheckInUseCase by inject()
        /**
         * Checked with == before the increment, so the sixth run (runAttemptCount 5) gives up.
         */
        private var RETRYING_THRESHOLD = 5
        private val workerNotificationId = 12411
        private val workerErrorNotificationId = 12412
        override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
            // Any exception outside the inner try becomes Result.retry(); a missing check-in ends
            // the work with failure before anything is sent.
            return@withContext try {
                //check if we have the daily checking request.
                if (!haveCheckInData()) return@withContext Result.failure()

                // if 5 not working cancel the worker
                if (retryingCount == RETRYING_THRESHOLD){
                    notifyError()
                    return@withContext Result.failure()
                }

                val syncResult = syncUserData()

                try {
                    // null comes from a server error that shouldKillTheWorker rejects, or from no
                    // emission at all, so the worker is cancelled rather than retried.
                    if (syncResult == null ) {
                        KahunasWorkManagerHelper.cancelDailyHabitWorker(context)
                        return@withContext Result.failure()
                    }
                    //Send the output data
                    val outputData = Data.Builder()
                        .putBoolean("isUserDataSynced", syncResult)
                        .build()
                    // notifyUser also clears the cached check-in keys, so any later run finds no
                    // data and fails at once.
                    withContext(Dispatchers.Main){
                        if (syncResult) notifyUser()
                    }

                    if (syncResult) {  Result.success(outputData)} else { Result.retry()}

                } catch (e: Exception) {
                    // Handle exceptions or errors here
                    Result.retry()
                }

            } catch (e: Exception) {
                Result.retry()
            }
        }

        private suspend fun syncUserData(): Boolean? {
            retryingCount++
            var isDataSynced: Boolean? = null

            if (haveCheckInData()) {
                // Every emission overwrites isDataSynced, so the last emitted result decides the
                // outcome.
                dailyHabitCheckInUseCase.invoke().collect { result ->
                    result.either ({ failure ->
                        when (failure) {
                            is ErrorEntity.ServerError -> {
                                // A server error matching shouldKillTheWorker gives null to stop
                                // the worker; other server errors give false so the sync is
                                // retried.
                                isDataSynced = if (shouldKillTheWorker(failure.error)) null
                                else false
                            }

                            else -> {
                                isDataSynced = false
                            }
                        }
                        failure
                    }, {
                        isDataSynced = true
                    }, {})
                }
            }
            return isDataSynced
        }
        /**
         * For example, "Unable to resolve host" matches regardless of case, while "You need to
         * update" must match case-sensitively; a null message never matches because orEmpty gives
         * an empty string.
         */
        private fun shouldKillTheWorker(message: String?): Boolean {
            return message?.contains("You need to update") == true
                    ||
                    message.orEmpty().contains("resolve host", ignoreCase = true)
                    ||
                    message.orEmpty().contains("Login again", ignoreCase = true)
        }

        private fun notifyUser() {

            clearScreenCache(context)


            val KahunasNotificationHelper = KahunasNotificationHelper(applicationContext)
            KahunasNotificationHelper.showNotification(workerNotificationId, applicationContext.getString(R.string.goodnews),  applicationContext.getString(R.string.checkin_sycnhed_succes_message))

            KahunasWorkManagerHelper.cancelDailyHabitWorker(context)

        }

        private fun notifyError () {


            retryingCount = 0

            KahunasNotificationHelper (applicationContext).showNotification(workerErrorNotificationId,
                applicationContext.getString(R.string.worker_notification_error),
                applicationContext.getString(R.string.dailyhabit_worker_notification_error))

            KahunasWorkManagerHelper.cancelDailyHabitWorker(context)
        }

        /**
         * Removes the three FillDailyCheckIn keys that haveCheckInData reads, so the same check-in
         * is not sent again.
         */
        fun clearScreenCache(context: Context) {
            DataManager.shared.deleteSavedString("FillDailyCheckIn.currentCheckIn")
            DataManager.shared.deleteSavedString("FillDailyCheckIn.selectedDateCheckIn")
            DataManager.shared.deleteSavedBoolean("FillDailyCheckIn.unableToSycnh")
            KahunasWorkManagerHelper.cancelDailyHabitWorker(context)
        }

        /**
         * True only when a non-empty current check-in is saved and the unableToSycnh flag is set;
         * an absent flag counts as false.
         */
        private fun haveCheckInData(): Boolean {
            val geDataFromSometingSaved = DataManager.shared.getSavedString("FillDailyCheckIn.currentCheckIn")

            if (!geDataFromSometingSaved.isNullOrEmpty()){
                val getUnableToSycn = DataManager.shared.getBoolean("FillDailyCheckIn.unableToSycnh", false)
                return getUnableToSycn
            }else {
                return false
            }
        }
    }
