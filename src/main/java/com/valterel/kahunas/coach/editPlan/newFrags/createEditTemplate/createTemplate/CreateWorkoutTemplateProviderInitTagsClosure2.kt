/*
 * Accepts a JSON string and ignores it; invoking it has no effect.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.createTemplate

internal object CreateWorkoutTemplateProviderInitTagsClosure2 : (String?) -> Unit {
    override fun invoke(jsonString: String?) {
    }
}
