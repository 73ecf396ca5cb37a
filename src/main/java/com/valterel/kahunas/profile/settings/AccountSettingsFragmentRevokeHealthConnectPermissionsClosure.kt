/*
 * Revokes all Health Connect permissions through the given client as a suspending block, printing
 * any exception instead of passing it on.
 */
package com.valterel.kahunas.profile.settings

import androidx.health.connect.client.HealthConnectClient
import kotlinx.coroutines.CoroutineScope

internal class AccountSettingsFragmentRevokeHealthConnectPermissionsClosure(
  private val healthConnectClient: HealthConnectClient
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      healthConnectClient.permissionController.revokeAllPermissions()
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
    }
  }
}
