/*
 * Lets the Health Connect dialog's owner react when the dialog finishes.
 */
package com.valterel.kahunas.client.dialogs

/**
 * Told when the user closes the Health Connect dialog with its finish button.
 */
interface GoogleHealthConnectionDialogFinishClick {
    fun onGoogleHealthConnectionDialogFinishClick()
}
