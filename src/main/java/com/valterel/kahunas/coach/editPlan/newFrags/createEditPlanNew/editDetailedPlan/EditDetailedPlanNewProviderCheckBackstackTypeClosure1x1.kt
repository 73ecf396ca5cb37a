package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.google.gson.reflect.TypeToken

// Gson type token for a list of workout exercises
class EditDetailedPlanNewProviderCheckBackstackTypeClosure1x1 : TypeToken<ArrayList<WorkoutExercise>>() {
}
