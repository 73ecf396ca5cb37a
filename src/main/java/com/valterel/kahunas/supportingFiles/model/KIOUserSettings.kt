/*
 * Holds three notification settings as nullable strings, all required at construction.
 */
package com.valterel.kahunas.supportingFiles.model

data class KIOUserSettings (
    var chat_communication_notification: String?,
    var browser_notification: String?,
    var email_notification: String?)
