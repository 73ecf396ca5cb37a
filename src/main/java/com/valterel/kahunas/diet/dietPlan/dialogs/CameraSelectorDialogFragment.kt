/*
 * The class body holds only the callback interface a host implements to receive the chosen camera
 * id.
 */
package com.valterel.kahunas.diet.dietPlan.dialogs

import androidx.fragment.app.DialogFragment

/**
 * Camera picker of the barcode scanner; the picked camera id goes to the listener.
 */
class CameraSelectorDialogFragment : DialogFragment() {

    interface CameraSelectorDialogListener {
        fun onCameraSelected(cameraId: Int)
    }
}
