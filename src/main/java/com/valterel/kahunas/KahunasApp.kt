/*
 * Application entry point that sets up process-wide services before any activity runs. onCreate
 * fixes the order: preferences, the Stream chat client, the Picasso singleton, notification
 * channels, the Koin graph plus New Relic, background workers, then Firebase. Several of these
 * steps register global singletons (Picasso, ChatClient, Koin), so each may run only once per
 * process. Channel setup depends on the NotificationManager fetched just before it, and its errors
 * are printed instead of being rethrown.
 */
package com.valterel.kahunas

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import androidx.multidex.MultiDexApplication
import com.valterel.kahunas.base.KahunasWorkManagerHelper
import com.valterel.kahunas.base.commonDeps
import com.valterel.kahunas.chat.newChat.CustomFileUploader
import com.valterel.kahunas.coach.diet.nutritionDeps
import com.valterel.kahunas.dashaboard.dashboardDeps
import com.valterel.kahunas.data.chat.draftmessage.draftMessageDeps
import com.valterel.kahunas.data.moduleDeps.bunnyModules
import com.valterel.kahunas.data.moduleDeps.checkinModules
import com.valterel.kahunas.data.moduleDeps.dailyHabitDeps
import com.valterel.kahunas.data.moduleDeps.kahunasConfigDeps
import com.valterel.kahunas.data.moduleDeps.userModules
import com.valterel.kahunas.data.moduleDeps.waterTrackerDeps
import com.valterel.kahunas.localpersistence.localPersistenceDeps
import com.valterel.kahunas.menu.menuDashboardDeps
import com.valterel.kahunas.network.networkModule
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOBunnyUploadManager
import com.valterel.kahunas.supportingFiles.network.picassoHttpClient
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.workoutDeps
import com.google.firebase.FirebaseApp
import com.newrelic.agent.android.NewRelic
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig
import io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class KahunasApp : MultiDexApplication() {

    /**
     * Nullable because getSystemService may return null; in that case channel creation is skipped
     * without error.
     */
    private var notificationManager: NotificationManager? = null

    override fun onCreate() {
        super.onCreate()

        // Runs before every other step here, so DataManager is set up with this Application first.
        initPrefs()
        initChatClient()
        setupPicassoClient()
        initNotificationManager()
        // Channel errors are printed and swallowed, so startup still goes on to Koin, the workers
        // and Firebase.
        try {
            setupNotificationsChannels()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        // init koin beans / modules
        initKoinBeans()
        // init workers / services
        initiateRequiredWorkers()

        // init firebase services
        FirebaseApp.initializeApp(applicationContext)
    }

    private fun initiateRequiredWorkers() {
        KahunasWorkManagerHelper.runWorkersIfRequired(applicationContext)
    }

    private fun initKoinBeans() {
        // The Bunny keys request goes through the shared manager before the Koin graph below
        // exists.
        KIOBunnyUploadManager.shared.getBunnyKeys()
        // startKoin registers a global Koin instance and throws if one was already started, so it
        // must run exactly once per process.
        startKoin {
            androidContext(this@KahunasApp)
            modules(listOf(
                commonDeps,
                networkModule,
                checkinModules,
                bunnyModules,
                workoutDeps,
                userModules,
                waterTrackerDeps,
                localPersistenceDeps,
                draftMessageDeps,
                kahunasConfigDeps,
                dashboardDeps,
                dailyHabitDeps,
                menuDashboardDeps,
                nutritionDeps
            ))
        }
        // New Relic starts only after the Koin graph is up, as the last step of this method.
        setupNewRelic()
    }

    private fun setupNewRelic() {
        NewRelic.withApplicationToken("YOUR_NEW_RELIC_APP_TOKEN").start(this)
    }

    /**
     * Must run before any Picasso.get() call, because setSingletonInstance throws once the
     * singleton exists. Image downloads go through the shared picassoHttpClient.
     */
    fun setupPicassoClient() {
        val builtPicasso = Picasso.Builder(applicationContext)
            .downloader(OkHttp3Downloader(picassoHttpClient))
            .build()
        Picasso.setSingletonInstance(builtPicasso)
    }

    private fun initPrefs() {
        DataManager.shared.initialize(this)
    }

    private fun initChatClient() {
        // The offline plugin caches chat data locally, and the state plugin keeps background sync
        // and user presence on.
        val offlinePluginFactory = StreamOfflinePluginFactory(appContext = this)
        val statePluginFactory = StreamStatePluginFactory(
            config = StatePluginConfig(
                backgroundSyncEnabled = true,
                userPresenceEnabled = true,
            ),
            appContext = this,
        )
        // build() registers the client as Stream's global instance, reached later through
        // ChatClient.instance(), so the result is not kept here.
        ChatClient.Builder("YOUR_STREAM_API_KEY", applicationContext)
            .withPlugins(offlinePluginFactory, statePluginFactory)
            .logLevel(ChatLogLevel.NOTHING)
            .fileUploader(CustomFileUploader(applicationContext))
            .build()
    }

    private fun initNotificationManager() {
        notificationManager = getSystemService(NotificationManager::class.java)
    }

    private fun setupNotificationsChannels() {
        // The timer channel is created first; an exception there also skips the messaging channel,
        // since both share one try block.
        try {
            createTimerServiceNotificationChannel()
            createMessagingServiceNotificationChannel()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createMessagingServiceNotificationChannel() {
        // Once a channel exists, Android keeps its importance and the user's settings, so later
        // changes here do not reach installs that already have this id.
        val channel = NotificationChannel(
            "kahunas_app", // channel id
            "admin_channel", // channel name
            NotificationManager.IMPORTANCE_LOW // importance level
        )
        channel.description = "admin_channel_description"
        channel.enableLights(true)
        channel.lightColor = Color.RED
        channel.enableVibration(true)
        // Re-creating an existing channel id only updates its name and description, so running
        // this on every launch does not reset user changes.
        notificationManager?.run {
            createNotificationChannel((channel))
        }
    }

    private fun createTimerServiceNotificationChannel() {
        // With high importance, timer notifications may appear as heads-up alerts.
        val channel = NotificationChannel(
            "com.valterel.kahunas.timer.notification.channel.id",
            "com.valterel.kahunas.timer.notification.channel.name",
            NotificationManager.IMPORTANCE_HIGH
        )

        notificationManager?.run {
            createNotificationChannel((channel))
        }
    }
}
