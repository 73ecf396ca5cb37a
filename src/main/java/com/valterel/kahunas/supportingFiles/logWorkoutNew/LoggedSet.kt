package com.valterel.kahunas.supportingFiles.logWorkoutNew

/**
 * One entry of a logged_data list: an ExerciseSet* object once mapped, or the raw map Gson made.
 */
typealias LoggedSet = Any
