// Stand-in for the Stream chat SDK v6 (not served by any registry): the offline plugin. The
// in-memory chat host lives in the app process, so there is nothing to persist.
package io.getstream.chat.android.offline.plugin.factory

import android.content.Context
import io.getstream.chat.android.client.plugin.factory.PluginFactory

/**
 * Only keeps the context; the SDK's offline plugin stores channels and messages in a local
 * database.
 */
class StreamOfflinePluginFactory(val appContext: Context) : PluginFactory
