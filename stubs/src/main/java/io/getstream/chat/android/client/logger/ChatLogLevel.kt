// Stand-in for the Stream chat SDK v6 (not served by any registry): the chat client's log
// level. The in-memory stand-in writes no log; nothing is sent.
package io.getstream.chat.android.client.logger

enum class ChatLogLevel { ALL, DEBUG, WARN, ERROR, NOTHING }
