/*
 * Koin module that lets screens obtain CoachDietPlanViewModel through Koin's view-model factory.
 */
package com.valterel.kahunas.coach.diet

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val nutritionDeps = module {
    viewModel { CoachDietPlanViewModel() }
}
