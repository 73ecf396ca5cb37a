// Stand-in for the Stream chat SDK v6 (not served by any registry): a plugin handed to
// ChatClient.Builder. The in-memory chat host needs none of them; they are only kept.
package io.getstream.chat.android.client.plugin.factory

/**
 * Empty here; the SDK's factory builds a plugin for each user.
 */
interface PluginFactory
