@file:JvmName("GoogleHealthConnectionDialogViewModelKt")

package com.valterel.kahunas.client.dialogs

/**
 * Same key as the saved state entry used by the view model.
 */
private const val SYNCHRONIZE_DATA = "synchronize_data"
