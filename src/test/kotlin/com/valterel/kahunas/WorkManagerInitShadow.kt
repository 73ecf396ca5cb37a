/*
 * A Robolectric shadow that replaces the static WorkManager.getInstance(Context). The first call
 * sets up the test WorkManager on the application context, and every call then returns the
 * WorkManagerImpl instance.
 */
package com.valterel.kahunas

import android.content.Context
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * On a device WorkManager initializes itself from its startup provider before KahunasApp starts;
 * Robolectric creates manifest providers only after Application.onCreate, so here the first
 * WorkManager.getInstance sets up WorkManager's test instance (synchronous executor) instead.
 */
@Implements(WorkManager::class)
class WorkManagerInitShadow {
    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(context: Context): WorkManager {
            // Checked on every call, so the test WorkManager is set up only once per application.
            if (!WorkManager.isInitialized()) WorkManagerTestInitHelper.initializeTestWorkManager(context.applicationContext)
            return WorkManagerImpl.getInstance(context)
        }
    }
}
