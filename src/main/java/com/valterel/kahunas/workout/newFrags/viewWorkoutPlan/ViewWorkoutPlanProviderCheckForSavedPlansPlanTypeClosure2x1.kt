/*
 * Gson type token capturing WorkoutPlan, so Gson can read JSON into that type.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan
import com.google.gson.reflect.TypeToken

class ViewWorkoutPlanProviderCheckForSavedPlansPlanTypeClosure2x1 internal constructor() : TypeToken<WorkoutPlan>()
