/*
 * Bundles one food's name, macro values as strings, serving details and micronutrients so they can
 * be passed between Android components.
 */
package com.valterel.kahunas.dtos.nutrition

import android.os.Parcelable
import com.valterel.kahunas.supportingFiles.model.Micronutrients
import kotlinx.parcelize.Parcelize

/**
 * Parcel code is generated from these constructor properties, and calculatedMicros starts null
 * when omitted.
 */
@Parcelize
data class ViewFoodDetailsData(
    var name: String?,
    var calories: String?,
    var protien: String?,
    var carbs: String?,
    var fat: String?,
    var microNutrient: Micronutrients?,
    var serving_description: String?,
    var amount: String?,
    var calculatedMicros: Micronutrients? = null
): Parcelable
