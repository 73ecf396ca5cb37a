/*
 * Single no-argument callback that an implementer supplies to be notified on connection success.
 */
package com.valterel.kahunas.client.dialogs

interface GoogleHealthConnectionSuccessCallback {
    fun onConnectionSuccess()
}
