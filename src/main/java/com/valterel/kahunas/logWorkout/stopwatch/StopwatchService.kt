/*
 * Runs a workout stopwatch and a separate rest countdown inside a started Android service, driven
 * by the action string of each intent sent to onStartCommand. onCreate builds the stopwatch,
 * resuming from a value saved in DataManager, and the notification builders. Each command rebuilds
 * the ongoing notification before it dispatches on the action. Stopwatch ticks refresh the custom
 * notification and send a local broadcast with the formatted time and millis. Countdown ticks send
 * their own broadcast, and when the countdown finishes it posts a short-lived alert and a
 * completion broadcast. Run state lives in public companion-object flags, and the last displayed
 * values are saved to DataManager on pause and stop.
 */
package com.valterel.kahunas.logWorkout.stopwatch

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valterel.kahunas.R
import com.valterel.kahunas.logWorkout.LogWorkoutActivity
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.timerx.core.Stopwatch
import com.valterel.kahunas.supportingFiles.timerx.core.Timer
import com.valterel.kahunas.supportingFiles.timerx.core.buildStopwatch
import com.valterel.kahunas.supportingFiles.timerx.core.buildTimer
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class StopwatchService : Service() {

  private val TAG = StopwatchService::class.java.simpleName

  /**
   * Built once per service instance in onCreate. stopStopwatch resets and releases it before the
   * service stops itself.
   */
  private var stopwatchBuilder: Stopwatch? = null
  /**
   * Assigned in initNotificationThings; tick callbacks use it, which is safe because the stopwatch
   * is only built in onCreate and does not tick until startStopwatch runs.
   */
  lateinit var notificationManager: NotificationManager
  private lateinit var notificationBuilder: NotificationCompat.Builder
  /**
   * Holds the last notification built by createTimerNotification; startStopwatch hands it to
   * startForeground, so it must be built first, which onStartCommand does on every command.
   */
  private lateinit var notification: Notification

  /**
   * Kept apart from notificationBuilder so the rest-done text, auto-cancel and timeout set here
   * never change the ongoing stopwatch notification.
   */
  private lateinit var countDownNotificationBuilder: NotificationCompat.Builder
  private lateinit var countDownNotification: Notification

  /**
   * Replaced with a newly built timer on every countdown start command.
   */
  private var countDownTimer: Timer? = null

  private lateinit var localBroadcastManager: LocalBroadcastManager

  ///Constants
  private val ACTION_START =
          "com.valterel.kahunas.timer.action.start"
  /**
   * Senders must use exactly these strings, since onStartCommand compares them with equals and an
   * unknown action does nothing beyond rebuilding the notification.
   */
  private val ACTION_STOP =
          "com.valterel.kahunas.timer.action.stop"
  private val ACTION_STOP_TIMER_ONLY =
          "com.valterel.kahunas.timer.action.stop.timer.only"
  private val ACTION_PAUSE =
          "com.valterel.kahunas.timer.action.pause"
  private val ACTION_RESUME =
          "com.valterel.kahunas.timer.action.resume"
  private val ACTION_COUNT_DOWN_TIMER_START =
          "com.valterel.kahunas.countdown.timer.action.start"
  private val ACTION_COUNT_DOWN_TIMER_PAUSE =
          "com.valterel.kahunas.countdown.timer.action.pause"
  private val ACTION_COUNT_DOWN_TIMER_RESUME =
          "com.valterel.kahunas.countdown.timer.action.resume"
  private val ACTION_COUNT_DOWN_STOP_TIMER =
          "com.valterel.kahunas.countdown.timer.action.stop"
  private val ACTION_TIMER_RESET = "com.valterel.kahunas.timer.action.reset"
  /**
   * Formatted text of the latest stopwatch tick; it stays empty until the first tick, so saving
   * before any tick stores an empty string.
   */
  var lastTimerValue = ""
  /**
   * Formatted text of the latest countdown tick, saved when the countdown is paused.
   */
  var lastCountdownTimerValue = ""
  /**
   * Receivers of the local broadcasts must register for these action strings and read the matching
   * extra keys below.
   */
  private val ACTION_TIMER_BROADCAST =
          "com.valterel.kahunas.timer.action"
  private val ACTION_COUNT_DOWN_TIMER_SERVICE_COMPLETED =
          "com.valterel.kahunas.countdown.completed.timer.action"
  private val ACTION_COUNT_DOWN_TIMER_BROADCAST = "com.valterel.kahunas.countdown.timer.action"
  private val ACTION_EXTRA_KEY_BROADCAST_SERVICE =
          "com.valterel.kahunas.timer.extra.key"
  private val ACTION_EXTRA_KEY_BROADCAST_SERVICE_MILLIS =
          "com.valterel.kahunas.timer.extra.key.millis"
  private val ACTION_EXTRA_KEY_BROADCAST_SERVICE_COUNT_DOWN =
          "com.valterel.kahunas.countdown.timer.broadcast.extra.key"
  /**
   * Extra carrying the rest period in milliseconds as text, which initCountDownTimer converts with
   * toLong.
   */
  private val ACTION_REST_TIMER_EXTRA_SERVICE =
          "com.valterel.kahunas.workout.log.rest.timer.coach.extra.service"
  /**
   * The rest-done alert is posted under NOTIFICATION_ID + 1 (1331), so it does not replace the
   * ongoing stopwatch notification under 1330.
   */
  private val NOTIFICATION_ID = 1330
  private val NOTIFICATION_CHANNEL_ID =
          "com.valterel.kahunas.timer.notification.channel.id"

  override fun onCreate() {
    super.onCreate()
    // Set before the stopwatch is built because its tick callback sends broadcasts through this
    // manager.
    localBroadcastManager = LocalBroadcastManager.getInstance(this)
    initStopwatch()
    initNotificationThings()
  }

  /**
   * Returning null means the service can only be started, not bound; all control goes through
   * onStartCommand.
   */
  override fun onBind(intent: Intent?): IBinder? {
    return null
  }

  override fun onStartCommand(
          intent: Intent?, flags: Int,
          startId: Int
  ): Int {

    // Without this call the lateinit notification field would be unset when startStopwatch calls
    // startForeground, and accessing it would throw.
    createTimerNotification()
    // A null intent throws here; START_NOT_STICKY below means the system does not recreate the
    // service with a null intent after killing it.
    intent!!

    if (ACTION_START == intent.action) {
      startStopwatch()
    } else if (ACTION_STOP == intent.action) {
      stopStopwatch()
    } else if (ACTION_STOP_TIMER_ONLY == intent.action) {
      stopOnlyStopwatch()
    } else if (ACTION_PAUSE == intent.action) {
      pauseStopwatch()
    } else if (ACTION_RESUME == intent.action) {
      resumeStopwatch()
    } else if (ACTION_COUNT_DOWN_TIMER_START == intent.action) {
      startCountDownTimer(intent)
    } else if (ACTION_COUNT_DOWN_TIMER_PAUSE == intent.action) {
      pauseCountDownTimer()
    } else if (ACTION_COUNT_DOWN_TIMER_RESUME == intent.action) {
      resumeCountDownTimer()
    } else if (ACTION_COUNT_DOWN_STOP_TIMER == intent.action) {
      stopCountDownTimer()
    } else if (ACTION_TIMER_RESET == intent.action) {
      resetAll()
    }

    return Service.START_NOT_STICKY
  }

  /**
   * Clears the flags and resets both timers in separate try blocks, so a failure in one still lets
   * the other reset and the stopwatch start again.
   */
  private fun resetAll() {
    isTimerPaused = false
    isCountDownTimerRunning = false
    isCountDownTimerPaused = false
    try {
      stopwatchBuilder?.reset()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    try {
      countDownTimer?.reset()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    resetTimers = false
    startStopwatch()
  }

  /**
   * The builders are created once and reused; every later setter call changes them in place, so
   * the last values set carry over to the next build.
   */
  private fun initNotificationThings() {
    notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationBuilder =
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
    countDownNotificationBuilder =
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
  }

  private fun initStopwatch() {
    // Converts the saved stopwatch text to millis by passing the same string as both arguments;
    // when nothing is saved the result is null and no start time is set.
    val durationInMillis: Long? = DataManager.shared.logWorkOutOnSaveTimerValue?.let { timerValue ->
      Extensions.convertRestTimerToDuration(timerValue, timerValue)
    }
    stopwatchBuilder =
            buildStopwatch {
              // continue from the value saved when the workout was last saved
              durationInMillis?.let { startTime(it, TimeUnit.MILLISECONDS) }
              // Each tick stores the text, redraws the notification and broadcasts both the text
              // and the raw millis.
              onTick { millis: Long, time: CharSequence ->
                lastTimerValue = time.toString()
                updateNotificationView(time)
                sendBroadcast(time, millis)
              }
            }
  }

  /**
   * The parameter holds the raw rest-period string from the start intent, not an Intent.
   */
  private fun initCountDownTimer(intent: String?) {

    val durationInMillis: Long =
            if (DataManager.shared.overrideRestTimerSwitchStatus == true) {
              val durationString = DataManager.shared.restTimerValue
              var duration: Long = 0
              durationString?.let { timerValue -> duration = Extensions.convertRestTimerToDuration(timerValue, timerValue) }
              duration
            } else {
              // not overridden: use the rest period passed with the start action
              intent?.toLong() ?: 0L
            }
    countDownTimer = buildTimer {
      startTime(durationInMillis, TimeUnit.MILLISECONDS)
      onTick { _: Long, time: CharSequence ->
        lastCountdownTimerValue = time.toString()
        sendCountdownBroadcast(time)
      }
      // On finish, posts the auto-cancelling alert next to the ongoing notification and tells
      // listeners that the rest is over.
      onFinish {
        notificationManager.notify(NOTIFICATION_ID + 1, createRestTimerNotification())
        sendCountdownTimerCompleteBroadcast()
      }
    }
    // Reset then start, so the new timer begins counting from durationInMillis.
    countDownTimer?.reset()
    countDownTimer?.start()
  }


  private fun createTimerNotification(): Notification {
    ///PendingIntent which leads to opening the log workout activity.
    val logWorkoutIntent = Intent(this, LogWorkoutActivity::class.java)

    ///the “0” is a requestCode. It can be a locally defined value.
    //  The system supports multiple pending intents by their requestCode.
    logWorkoutIntent.putExtra("workoutNavigateTo",
      "navigateToLogWorkout")
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras on
    // each rebuild.
    logWorkoutIntent.putExtra("workoutLogPendingIntent", true)
    // From Android 12, a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE only on
    // that branch.
    val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      PendingIntent.getActivity(this, 0,
              logWorkoutIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    } else {
      PendingIntent.getActivity(this, 0,
              logWorkoutIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    // This layout carries no time text yet; updateNotificationView fills it on the next tick.
    val remoteViews = RemoteViews(packageName,
            R.layout.log_workout_stopwatch_notification
    )
    val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)



    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

      // FOREGROUND_SERVICE_IMMEDIATE shows the notification at once instead of letting the system
      // defer it. setOnlyAlertOnce keeps the per-tick updates silent after the first alert.
      notification = notificationBuilder
              .setOnlyAlertOnce(true)
              .setOngoing(true)
              .setAutoCancel(false)
              .setCustomContentView(remoteViews)
              .setContentTitle(getString(R.string.app_name))
              .setSound(soundUri)
              .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
              .setContentIntent(pendingIntent)
              .setSmallIcon(com.example.jean.jcplayer.R.mipmap.ic_launcher).build()

    } else {

      // Before Android 12 the custom view is wrapped in DecoratedCustomViewStyle so it gets the
      // standard header.
      notification = notificationBuilder.setOngoing(true)
              .setAutoCancel(false)
              .setOnlyAlertOnce(true)
              .setSound(soundUri)
              .setCustomContentView(remoteViews)
              .setStyle(NotificationCompat.DecoratedCustomViewStyle())
              .setContentTitle(getString(R.string.app_name))
              .setContentIntent(pendingIntent)
              .setSmallIcon(com.example.jean.jcplayer.R.mipmap.ic_launcher)
              .build()
    }

    return notification
  }

  /**
   * Builds the rest-done alert, which auto-cancels on tap and is removed by setTimeoutAfter two
   * seconds after posting.
   */
  fun createRestTimerNotification(): Notification {

    val restTimerCompleteMsg =
            resources.getString(R.string.rest_timer_done_notification)
    val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

      countDownNotification =
              countDownNotificationBuilder.setOngoing(true)
                      .setOnlyAlertOnce(true)
                      .setAutoCancel(true)
                      .setContentTitle(getString(R.string.app_name))
                      .setContentText(restTimerCompleteMsg)
                      .setSound(soundUri)
                      .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                      .setSmallIcon(com.example.jean.jcplayer.R.mipmap.ic_launcher)
                      .setTimeoutAfter(2000)
                      .build()

    } else {

      countDownNotification =
              countDownNotificationBuilder.setOngoing(true)
                      .setAutoCancel(true)
                      .setOnlyAlertOnce(true)
                      .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                      .setContentTitle(getString(R.string.app_name))
                      .setSound(soundUri)
                      .setContentText(restTimerCompleteMsg)
                      .setSmallIcon(com.example.jean.jcplayer.R.mipmap.ic_launcher)
                      .setTimeoutAfter(2000)
                      .build()

    }
    return countDownNotification
  }

  /**
   * Called on every stopwatch tick. It builds a fresh RemoteViews with the time and re-notifies
   * under NOTIFICATION_ID, replacing the foreground notification in place.
   */
  fun updateNotificationView(time: CharSequence) {
    val remoteViews = RemoteViews(packageName,
            R.layout.log_workout_stopwatch_notification
    )
    remoteViews.setTextViewText(R.id.notification_timer_text, time)
    notificationBuilder.setCustomContentView(remoteViews)
    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())

  }

  /**
   * Sends the display text and the millis value together, so receivers can show the text or
   * compute with the number.
   */
  fun sendBroadcast(
          time: CharSequence,
          millis: Long
  ) {
    val intent = Intent(ACTION_TIMER_BROADCAST)
    intent.putExtra(ACTION_EXTRA_KEY_BROADCAST_SERVICE, time.toString())
    intent.putExtra(ACTION_EXTRA_KEY_BROADCAST_SERVICE_MILLIS, millis)
    localBroadcastManager.sendBroadcast(intent)
  }

  fun sendCountdownBroadcast(time: CharSequence) {
    val intent = Intent(ACTION_COUNT_DOWN_TIMER_BROADCAST)
    intent.putExtra(ACTION_EXTRA_KEY_BROADCAST_SERVICE_COUNT_DOWN, time.toString())
    localBroadcastManager.sendBroadcast(intent)
  }

  fun sendCountdownTimerCompleteBroadcast() {
    val intent = Intent(ACTION_COUNT_DOWN_TIMER_SERVICE_COMPLETED)
    localBroadcastManager.sendBroadcast(intent)
  }

  /**
   * Enters the foreground before starting the stopwatch. resetAll also comes here, and
   * onStartCommand has already built the notification by then.
   */
  private fun startStopwatch() {
    startForeground(NOTIFICATION_ID, notification)
    stopwatchBuilder?.start()
    isTimerPaused = false
  }

  /**
   * Stops ticking but keeps the service and its notification alive, saving the value with the
   * timer-only flag set to true.
   */
  private fun stopOnlyStopwatch() {
    DataManager.shared.saveLogWorkOutOnSaveTimerValue(lastTimerValue)
    DataManager.shared.saveIsTimerOnly(true)
    isTimerPaused = true
    stopwatchBuilder?.stop()
  }

  /**
   * Saves the last value with the timer-only flag set to false, resets and releases both timers,
   * then removes the notification and ends the service. The try blocks ensure stopForeground and
   * stopSelf still run if a timer call throws.
   */
  private fun stopStopwatch() {
    isTimerPaused = false
    isCountDownTimerRunning = false
    isCountDownTimerPaused = false
    DataManager.shared.saveLogWorkOutOnSaveTimerValue(lastTimerValue)
    DataManager.shared.saveIsTimerOnly(false)

    try {
      with(stopwatchBuilder) {
        this?.reset()
        this?.release()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

    try {
      with(countDownTimer) {
        this?.reset()
        this?.release()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

    stopForeground(true)
    stopSelf()
  }

  /**
   * Unlike stopOnlyStopwatch, this saves through saveLastTimerValue and leaves the timer-only flag
   * alone.
   */
  private fun pauseStopwatch() {
    stopwatchBuilder?.stop()
    DataManager.shared.saveLastTimerValue(lastTimerValue)
    isTimerPaused = true
  }

  private fun resumeStopwatch() {
    stopwatchBuilder?.start()
    isTimerPaused = false
  }

  /**
   * A paused countdown still counts as running, so starting while paused also stops and resets the
   * old timer before a new one is built.
   */
  private fun startCountDownTimer(intent: Intent) {
    val timeStringRaw = intent.getStringExtra(ACTION_REST_TIMER_EXTRA_SERVICE)

    if (!isCountDownTimerRunning) {
      initCountDownTimer(timeStringRaw)
    } else {
      countDownTimer?.stop()
      countDownTimer?.reset()
      initCountDownTimer(timeStringRaw)
    }

    isCountDownTimerRunning = true
  }

  /**
   * Pausing leaves isCountDownTimerRunning true, so a later start takes the stop-and-reset branch.
   */
  private fun pauseCountDownTimer() {
    DataManager.shared.saveLastRestTimerValue(lastCountdownTimerValue)
    countDownTimer?.stop()
    isCountDownTimerRunning = true
    isCountDownTimerPaused = true
  }

  private fun resumeCountDownTimer() {
    countDownTimer?.start()
    isCountDownTimerPaused = false
    isCountDownTimerRunning = true
  }

  /**
   * Clearing both flags means the next start command builds a new timer without first stopping the
   * old one.
   */
  private fun stopCountDownTimer() {
    countDownTimer?.stop()
    countDownTimer?.release()

    isCountDownTimerPaused = false
    isCountDownTimerRunning = false
  }

  /**
   * Returns a rest period in seconds, or null when no rule matches. Text containing "no rest" or
   * "no need", in any case, gives 0.
   */
  private fun parseRestTimer(restTimer: String): Int? {
    val pattern = Pattern.compile("\\d+")
    var timerFormat: Int? = null
    var m = pattern.matcher(restTimer)
    val numbersList = ArrayList<String>()

    if (restTimer.contains("no rest", true) || restTimer.contains("no need", true)) { // for "no rest"
      timerFormat = 0
    } else if (restTimer.contains(".")) {
      val numbers = restTimer.split(".")
      if (numbers.size > 1) {
        val minutes = numbers[0].lastOrNull()
        val seconds = numbers[1].firstOrNull()
      }
    } else if (restTimer.contains(":") && TextUtils.isDigitsOnly(restTimer
                    .replace(":", "")
                    .replace(" ", ""))) {
      // for "2:00"
      val numbers = restTimer.split(":")
      if (numbers.size > 1) {
        val minutes = numbers[0].toInt()
        val seconds = numbers[1].toInt()
        timerFormat = (minutes * 60 + seconds)
      }
    } else {
      // Collects every digit run, so "1 min 30 sec" yields the list ["1", "30"].
      while (m.find()) {
        numbersList.add(m.group())
      }
      if (numbersList.size == 1) {
        val number = numbersList[0]
        // for "2 minutes"
        timerFormat =
                if (number.toInt() < 10) number.toInt() * 60 else number.toInt()
      }
      if (numbersList.size == 2) {// two numbers in the text
        // Two numbers both under 10 use the second as minutes ("1-2 min" gives 120). A small
        // number then one over 10 means minutes plus seconds ("1 min 30" gives 90). Two over 10
        // keep the second ("60-90 sec" gives 90). A number equal to 10 matches none of these cases
        // and leaves null.
        if (numbersList[0].toInt() < 10 && numbersList[1].toInt() < 10) {
          timerFormat = numbersList[1].toInt() * 60
        } else if (numbersList[0].toInt() < 10 && numbersList[1].toInt() > 10) {
          val minutes = numbersList[0].toInt() * 60
          val seconds = numbersList[1].toInt()
          timerFormat = minutes + seconds
        } else if (numbersList[0].toInt() > 10 && numbersList[1].toInt() > 10) {
          timerFormat = numbersList[1].toInt()
        }
      }

      numbersList.clear()
    }

    return timerFormat
  }

  /**
   * The flags are static, so every instance and any other class sees the same values. resetAll and
   * stopStopwatch clear them.
   */
  companion object {

    var isTimerPaused = false
    var isCountDownTimerRunning = false
    var isCountDownTimerPaused = false
    var resetTimers = false
  }


}
