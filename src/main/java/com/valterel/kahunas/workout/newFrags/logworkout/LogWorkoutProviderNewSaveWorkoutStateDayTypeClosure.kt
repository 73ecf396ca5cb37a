/*
 * Gson type token that captures WorkoutDay as a full runtime type for JSON conversion.
 */
package com.valterel.kahunas.workout.newFrags.logworkout

import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.google.gson.reflect.TypeToken

class LogWorkoutProviderNewSaveWorkoutStateDayTypeClosure internal constructor() : TypeToken<WorkoutDay>()
