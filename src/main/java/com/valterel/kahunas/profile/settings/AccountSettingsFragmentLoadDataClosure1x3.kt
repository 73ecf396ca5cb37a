/*
 * A no-argument callback that does nothing, for callers that require a completion handler.
 */
package com.valterel.kahunas.profile.settings

internal object AccountSettingsFragmentLoadDataClosure1x3 : () -> Unit {
  override fun invoke(): Unit {
  }
}
