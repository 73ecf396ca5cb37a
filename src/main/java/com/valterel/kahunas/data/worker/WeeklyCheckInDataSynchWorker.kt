package com.valterel.kahunas.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.valterel.kahunas.R
import com.valterel.kahunas.base.KahunasWorkManagerHelper
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.data.business.SubmitVideoUseCase
import com.valterel.kahunas.data.business.WeeklyCheckInUseCase
import com.valterel.kahunas.supportingFiles.BunnyLibrary
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.localNotificaitons.KahunasNotificationHelper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Background worker that re-sends a weekly check-in saved after a failed submit, retrying until it
 * syncs or the retry threshold is reached.
 */
class WeeklyCheckInDataSynchWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    val submitVideoUseCase: SubmitVideoUseCase by inject()
    val weeklyCheckInUseCase: WeeklyCheckInUseCase by inject()
    /**
     * Counts submit attempts; it is raised in submitCheckIn and set back to zero in notifyError.
     */
    private var retryingCount: Int = workerParams.runAttemptCount
    private var RETRYING_THRESHOLD = 5
    private val workerNotificationId = 12411
    private val workerErrorNotificationId = 12412

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
		try {
			// return if no data
            if (!haveCheckInData())
                return@withContext Result.failure()

			// check the retrying count
			if (retryingCount == RETRYING_THRESHOLD) {
				//notify user and kill worker
				notifyError()
				// The threshold is checked with ==, so it ends the worker only when the count
				// equals RETRYING_THRESHOLD exactly.
				return@withContext Result.failure()
			}

            // check for video check
            val checkInId: String = BunnyLibrary.CheckIn.libraryId

            // A null result means the sync was stopped for good, so the worker is cancelled
            // instead of retried.
            val submitVideoCheckInReturn = submitCheckIn(checkInId)
			if (submitVideoCheckInReturn == null){
				KahunasWorkManagerHelper.cancelWeeklyCheckinWorker(context)
				return@withContext Result.failure()
			}

			// The output flag carries the sync result for anyone observing this work.
			val output = Data.Builder().putBoolean("isWeeklyCheckinDataSynced", submitVideoCheckInReturn).build()
			// notify the user on the main thread when the check in was synced
			withContext(Dispatchers.Main) {
				// notifyUser also clears the saved check-in and cancels the worker, so it runs
				// only after a successful sync.
				if (submitVideoCheckInReturn)
					notifyUser()
			}
            if (submitVideoCheckInReturn)
                Result.success(output)
            else
                Result.retry()
        } catch (e: Exception) {
            // Any exception is treated as transient and retried.
            Result.retry()
        }
    }

    suspend fun submitCheckIn(libraryId: String): Boolean? {

        // The count is raised before the data check, so every call counts as an attempt even when
        // nothing is sent.
        retryingCount++
        val isDataSynced = AtomicReference<Boolean?>(false)
        //check if there is check in data to sync
        if (haveCheckInData()) {
            val checkInVideos = submitVideoUseCase(libraryId)

            // runBlocking makes the submit finish before isDataSynced is read below.
            runBlocking(block = WeeklyCheckInDataSynchWorkerSubmitCheckInClosure2(checkInVideos, isDataSynced, this))

        }

        // Returns false when there was nothing to send or the submit did not succeed.
        return isDataSynced.get()
    }

    internal suspend fun submitWeeklyCheckIn(videoIds: HashMap<String, String>?): Boolean? {
        val result = weeklyCheckInUseCase(videoIds)
        val isDataSynced = AtomicReference<Boolean?>(false)

        // Each emitted result may overwrite isDataSynced, so the last emission decides the
        // returned value.
        result.collect { either ->
            either.either(
                WeeklyCheckInDataSynchWorkerSubmitWeeklyCheckInClosure2x1(this, isDataSynced),
                WeeklyCheckInDataSynchWorkerSubmitWeeklyCheckInClosure2x2(isDataSynced),
                WeeklyCheckInDataSynchWorkerSubmitWeeklyCheckInClosure2x3,
            )
        }

        return isDataSynced.get()
    }

    /**
     * These errors will not clear by retrying, so they mark the worker to be stopped.
     */
    internal fun shouldKillTheWorker(errorEntity: ErrorEntity) = errorEntity is ErrorEntity.AuthError ||
            errorEntity is ErrorEntity.ServerIsDown ||
            errorEntity is ErrorEntity.ServerError ||
            errorEntity is ErrorEntity.Logout ||
            errorEntity is ErrorEntity.AppUpdateRequired

    //create the notification for the user with the support using KahunasNotificationHelper
    internal fun notifyUser() {
        val notificationHelper = KahunasNotificationHelper(applicationContext)
        notificationHelper.showNotification(
            workerNotificationId,
            applicationContext.getString(R.string.goodnews),
            applicationContext.getString(R.string.checkin_sycnhed_succes_message)
        )
        //cleanScreenCache
        clearScreenCache(context)
        //cancel the worker
        KahunasWorkManagerHelper.cancelWeeklyCheckinWorker(context)
    }

    //create the notification for when the worker has reached the retrying threshold trying to sync the weekly check in
    private fun notifyError() {
        //set it back to zero when we make the notification
        retryingCount = 0

        val notificationHelper = KahunasNotificationHelper(applicationContext)
        notificationHelper.showErrorNotificationWithAction(
            context,
            workerErrorNotificationId,
            applicationContext.getString(R.string.worker_notification_error),
            applicationContext.getString(R.string.checkin_worker_notification_error)
        )
        //cancel the worker
        KahunasWorkManagerHelper.cancelWeeklyCheckinWorker(context)
    }

    /**
     * clean the preferences where we hold the weekly check in
     */
    fun clearScreenCache(context: Context) {
        // These keys must match the ones read in haveCheckInData, or the worker would keep finding
        // stale data.
        DataManager.shared.deleteSavedString("FillCheckIn.currentCheckIn")
        DataManager.shared.deleteSavedString("FillCheckIn.selectedDateCheckIn")
        DataManager.shared.deleteSavedBoolean("FillCheckIn.unableToSycnh")
        //cancel the worker
        KahunasWorkManagerHelper.cancelWeeklyCheckinWorker(context)
    }


    /**
     * check the shared preferences for a saved current check in and the unable to sync flag.
     * return true if the check in is not null or empty and the flag is set.
     */
    private fun haveCheckInData(): Boolean {
        val currentCheckIn = DataManager.shared.getSavedString("FillCheckIn.currentCheckIn")
        // Both a non-empty saved check-in and the unable-to-sync flag are needed; either one alone
        // counts as no data.
        return (!currentCheckIn.isNullOrEmpty()) && DataManager.shared.getBoolean("FillCheckIn.unableToSycnh", false)
    }
}
