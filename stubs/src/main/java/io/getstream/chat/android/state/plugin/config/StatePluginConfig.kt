// Stand-in for the Stream chat SDK v6 (not served by any registry): state plugin settings,
// kept as given.
package io.getstream.chat.android.state.plugin.config

data class StatePluginConfig(
    val backgroundSyncEnabled: Boolean = true,
    val userPresenceEnabled: Boolean = true,
)
