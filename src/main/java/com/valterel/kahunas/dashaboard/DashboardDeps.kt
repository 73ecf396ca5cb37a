/*
 * Koin module creating the dashboard view models; each get() resolves one constructor argument by
 * type from the Koin graph when the model is created.
 */
package com.valterel.kahunas.dashaboard

import com.valterel.kahunas.dashaboard.dialog.WaterTrackerViewModel
import com.valterel.kahunas.dashaboard.dialog.WeightDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val dashboardDeps = module {
    viewModel { DashboardViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { WaterTrackerViewModel(get()) }
    viewModel { WeightDetailViewModel(get()) }
}
