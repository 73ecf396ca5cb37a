/*
 * Gives each new message a random version-4 UUID string as its id.
 */
package com.valterel.kahunas.utils

import java.util.UUID

object MessageUtils {
    fun generateMessageId(): String {
        return UUID.randomUUID().toString()
    }
}
