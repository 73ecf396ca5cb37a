/*
 * Gson target for per-field validation messages under coach_uuid, defaulting to empty.
 */
package com.valterel.kahunas.supportingFiles.network

import com.google.gson.annotations.SerializedName

data class DetailedErrors(@SerializedName("coach_uuid") var coachUuid: ArrayList<String> = arrayListOf())
