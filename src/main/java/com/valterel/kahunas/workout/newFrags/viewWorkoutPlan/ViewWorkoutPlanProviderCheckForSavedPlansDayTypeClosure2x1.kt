/*
 * Gson type token capturing WorkoutDay, so Gson can read JSON into that type.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.google.gson.reflect.TypeToken

class ViewWorkoutPlanProviderCheckForSavedPlansDayTypeClosure2x1 internal constructor() : TypeToken<WorkoutDay>()
