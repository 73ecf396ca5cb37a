/*
 * Shows a screen for logging a workout: it seeds its ViewModel from fragment arguments and passes
 * lifecycle events to a LogWorkoutProvider that does the UI work. On view creation the ViewModel
 * is filled from JSON arguments or fetched, and then the provider is built around it. The start,
 * resume, pause and destroy callbacks forward to the provider. The stopwatch and countdown
 * receivers are registered only between resume and pause. A local notification is set up on pause
 * and removed on resume and on destroy.
 */
package com.valterel.kahunas.logWorkout

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.LogWorkoutFragmentBinding

class LogWorkoutFragment : BaseFragment<LogWorkoutFragmentBinding>(LogWorkoutFragmentBinding::inflate)  {

    private var provider: LogWorkoutProvider?= null
    private var viewModel: LogWorkoutViewModel? = null
    companion object {
        /**
         * Shared by every instance through the companion object, it holds whatever value the most
         * recent onViewCreated read from the current workout.
         */
        var isEditMode = false
        fun newInstance() = LogWorkoutFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the ViewModel and its data survive configuration changes,
        // and the seeding below runs only while no plan is held.
        viewModel = ViewModelProvider(this)[LogWorkoutViewModel::class.java]

        //set initial data

        if(viewModel?.currentPlan?.value==null){
            arguments?.getString("workoutDay")?.let {
                viewModel?.setCurrentWorkoutFromJson(it)
            }

            arguments?.getString("workoutPlan")?.let {
                viewModel?.setCurrentPlanFromJson(it)
            }
            // Falls back to fetching when the arguments carried no plan, or carried one that did
            // not set a value.
            if(viewModel?.currentPlan?.value==null){
                viewModel?.fetchData()
            }
        }

        // Defaults to false when no workout is loaded or its toEdit flag is null.
        isEditMode = viewModel?.currentWorkout?.value?.toEdit ?: false

        // A new provider is built on each view creation, replacing any provider from an earlier
        // view.
        provider = LogWorkoutProvider(this@LogWorkoutFragment,viewModel)

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onStart() {
        super.onStart()
        provider?.updateHeaderView()
    }

    override fun onResume() {
        super.onResume()
        provider?.registerStopwatchBroadcastReceiver()
        provider?.registerCountdownBroadcastReceiver()
        provider?.checkIfRestTimerIsCompleted()
        provider?.removeLocalNotification()
    }

    override fun onPause() {
        super.onPause()
        provider?.initLocalNotification()
        provider?.unRegisterStopwatchBroadcastReceiver()
        provider?.unRegisterCountdownBroadcastReceiver()
    }

    override fun onDestroyView() {
        // Runs before super so the provider acts while the view still exists.
        provider?.showViewingAsClientBtn()
        super.onDestroyView()
    }

   override fun onDestroy() {
       super.onDestroy()
       // The provider is still held after onDestroyView, so this call reaches the same provider.
       provider?.removeLocalNotification()
   }

    //#region Set Notification
    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            "com.valterel.kahunas.timer.notification.channel.id",
            "com.valterel.kahunas.timer.notification.channel.name",
            NotificationManager.IMPORTANCE_HIGH
        )
        val notificationManager: NotificationManager? =
            context?.applicationContext?.getSystemService(NotificationManager::class.java)
        notificationManager?.createNotificationChannel(channel)

    }
    //#endregion

}
