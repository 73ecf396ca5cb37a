/*
 * A single request with no arguments; the screen decides what edit mode changes.
 */
package com.valterel.kahunas.supportingFiles.clientFragment

/** The list asks its screen to switch to edit (reorder) mode. */
interface ListEditModeListener {
    fun onRequestEnableEditMode()
}
