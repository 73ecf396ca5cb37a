package com.valterel.kahunas.extensions

import android.view.View

/**
 * True while the view is on screen (attached to a window), so late callbacks can tell whether the
 * screen they update is still there.
 */
fun View.isViewReady(): Boolean = isAttachedToWindow
