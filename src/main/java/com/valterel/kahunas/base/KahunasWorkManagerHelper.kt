/*
 * Schedules, cancels and conditionally restarts two periodic WorkManager jobs, run by the daily
 * and weekly check-in worker classes. Each schedule call first sets an unable-to-sync flag. It
 * then enqueues unique work under a fixed name, and that work needs only a network connection.
 * runWorkersIfRequired ties these steps together: it queries each job's state and reschedules a
 * job only when the job is idle, its flag is still true and a saved check-in form exists.
 */
package com.valterel.kahunas.base

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.valterel.kahunas.data.worker.DailyCheckInDataSynchWorker
import com.valterel.kahunas.data.worker.WeeklyCheckInDataSynchWorker
import com.valterel.kahunas.supportingFiles.DataManager
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

object KahunasWorkManagerHelper {

    /**
     * Both getters return the same literal on every call. These names link scheduling, cancelling
     * and the state queries, so all three must use the same one.
     */
    val CheckInDataSynchWorkerName : String get() { return "CheckInDataSynch" }
    val WeeklyCheckInDataSynchWorkerName : String get() { return "WeeklyCheckInDataSync" }

    /**
     * Thirty minutes, which is above the fifteen-minute minimum WorkManager accepts for periodic
     * work.
     */
    const val WORKER_REPEAT_INTERVAL_MIN: Long = 30

    fun schedulePeriodicWorkForDailyCheckIn(context: Context) {

        // The flag is set on every schedule call, and runWorkersIfRequired needs it to be true
        // before it will reschedule.
        DataManager.shared.saveBoolean(true,
            "FillDailyCheckIn.unableToSycnh")

        // The work waits until a network connection of any kind is available and does not run
        // offline.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val periodicWorkerRequest = PeriodicWorkRequest.Builder(
            DailyCheckInDataSynchWorker::class.java,
            WORKER_REPEAT_INTERVAL_MIN, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()

        // The UPDATE policy keeps a single job under this name: an existing job is updated with
        // the new request instead of a second job being added.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(CheckInDataSynchWorkerName,
                ExistingPeriodicWorkPolicy.UPDATE, periodicWorkerRequest)
    }

    fun schedulePeriodicWorkForWeeklyCheckIn(context: Context) {

        // The weekly path sets its own flag key, so each sync clears only its own flag.
        DataManager.shared.saveBoolean(true,
            "FillCheckIn.unableToSycnh")

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val periodicWorkerRequest = PeriodicWorkRequest.Builder(
            WeeklyCheckInDataSynchWorker::class.java,
            WORKER_REPEAT_INTERVAL_MIN, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(WeeklyCheckInDataSynchWorkerName,
                ExistingPeriodicWorkPolicy.UPDATE, periodicWorkerRequest)
    }

    fun cancelDailyHabitWorker(context: Context) {
        // Cancels by unique name only. The flag and the saved form are left as they are, so
        // runWorkersIfRequired may schedule the work again.
        WorkManager.getInstance(context).cancelUniqueWork(CheckInDataSynchWorkerName)
    }

    fun cancelWeeklyCheckinWorker(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(WeeklyCheckInDataSynchWorkerName)
    }

    // The result reflects the state of the last listed work info
    private fun checkIfWorkerDailyCheckInIsRunning(context: Context): Boolean {
        // Calling get() on this future blocks the calling thread until WorkManager answers.
        val workInfos: ListenableFuture<List<WorkInfo>> =
            WorkManager.getInstance(context).getWorkInfosForUniqueWork(CheckInDataSynchWorkerName)
        return try {
            var running = false
            // With no work under the name, the loop never runs and the result is false.
            for (workInfo in workInfos.get()) {
                val state = workInfo.state
                running = (state == WorkInfo.State.RUNNING) or (state == WorkInfo.State.ENQUEUED)
            }
            running
        } catch (executionException: ExecutionException) {
            executionException.printStackTrace()
            // A failed query counts as not running, which lets runWorkersIfRequired schedule the
            // work again.
            false
        } catch (interruptedException: InterruptedException) {
            interruptedException.printStackTrace()
            false
        }
    }

    /**
     * Same check as the daily version, made against the weekly unique work name.
     */
    private fun checkIfWorkerWeeklyCheckInIsRunning(context: Context): Boolean {
        val workInfos: ListenableFuture<List<WorkInfo>> =
            WorkManager.getInstance(context).getWorkInfosForUniqueWork(WeeklyCheckInDataSynchWorkerName)
        return try {
            var running = false
            for (workInfo in workInfos.get()) {
                val state = workInfo.state
                running = (state == WorkInfo.State.RUNNING) or (state == WorkInfo.State.ENQUEUED)
            }
            running
        } catch (executionException: ExecutionException) {
            executionException.printStackTrace()
            false
        } catch (interruptedException: InterruptedException) {
            interruptedException.printStackTrace()
            false
        }
    }

    /**
     * Reschedules each worker only if it is neither running nor enqueued, its flag is true
     * and a saved form is present.
     */
    fun runWorkersIfRequired(context: Context) {
        // For example, with the daily job cancelled, the flag true and a non-empty saved form,
        // this reschedules; an ENQUEUED job or a false flag skips it.
        if (!checkIfWorkerDailyCheckInIsRunning(context)) {
            if (DataManager.shared.getBoolean("FillDailyCheckIn.unableToSycnh", false)) {
                val checkInForm = DataManager.shared.getSavedString("FillDailyCheckIn.currentCheckIn")
                // A null or empty saved form skips scheduling even when the flag is true.
                if (!checkInForm.isNullOrEmpty()) {
                    schedulePeriodicWorkForDailyCheckIn(context)
                }
            }
        }
        // The weekly check runs whatever the outcome of the daily one.
        if (!checkIfWorkerWeeklyCheckInIsRunning(context)) {
            if (DataManager.shared.getBoolean("FillCheckIn.unableToSycnh", false)) {
                val checkInForm = DataManager.shared.getSavedString("FillCheckIn.currentCheckIn")
                if (!checkInForm.isNullOrEmpty()) {
                    schedulePeriodicWorkForWeeklyCheckIn(context)
                }
            }
        }
    }
}
