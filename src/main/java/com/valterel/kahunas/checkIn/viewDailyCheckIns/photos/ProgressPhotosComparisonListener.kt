package com.valterel.kahunas.checkIn.viewDailyCheckIns.photos

/**
 * Receives the image URL checked for photo comparison, or unchecked again.
 */
interface ProgressPhotosComparisonListener {
    fun onPhotoSelectedForComparison(imageUrl: String)
    fun onPhotoDeselectedForComparison(imageUrl: String)
}
