package com.valterel.kahunas.checkIn.viewDailyCheckIns.photos

/**
 * Receives the image URL chosen for photo comparison.
 */
interface ProgressPhotosComparisonListener {
    fun onPhotoSelectedForComparison(imageUrl: String)
}
