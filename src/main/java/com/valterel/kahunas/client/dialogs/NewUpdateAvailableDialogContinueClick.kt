/*
 * Single no-argument callback that an implementer supplies for the continue click.
 */
package com.valterel.kahunas.client.dialogs

interface NewUpdateAvailableDialogContinueClick {
    fun onNewUpdateAvailableDialogContinueClick()
}
