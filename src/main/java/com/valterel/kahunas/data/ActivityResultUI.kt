package com.valterel.kahunas.data

import android.content.Intent

/**
 * One onActivityResult call, passed on to the screens that wait for it.
 */
data class ActivityResultUI(val requestCode: Int, val resultCode: Int, val data: Intent?)
