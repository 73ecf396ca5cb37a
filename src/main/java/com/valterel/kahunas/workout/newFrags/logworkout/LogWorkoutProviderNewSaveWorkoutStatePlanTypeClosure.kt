/*
 * Gson type token that captures WorkoutPlanNoDays, giving Gson its full type at runtime for JSON
 * conversion.
 */
package com.valterel.kahunas.workout.newFrags.logworkout

import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlanNoDays
import com.google.gson.reflect.TypeToken

class LogWorkoutProviderNewSaveWorkoutStatePlanTypeClosure internal constructor() : TypeToken<WorkoutPlanNoDays>()
