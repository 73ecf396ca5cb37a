/*
 * Carries graph points, a has-progress-data flag and two optional color state lists; every field
 * has a default, so GraphDetailData() is valid.
 */
package com.valterel.kahunas.dashaboard.dialog

import android.content.res.ColorStateList

import com.valterel.kahunas.dtos.graph.ClientGraphData

data class GraphDetailData(
    val graphData: ArrayList<ClientGraphData>? = null,
    val haveProgressData: Boolean = false,
    val colorState: ColorStateList? = null,
    val colorStateAlpha: ColorStateList? = null,
)
