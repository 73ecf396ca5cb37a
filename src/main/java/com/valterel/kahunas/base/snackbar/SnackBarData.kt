package com.valterel.kahunas.base.snackbar

/**
 * messageType: 0 success, 1 error, -1 not shown.
 */
data class SnackBarData(val message: String, val messageType: Int)
