/*
 * Koin module that creates MenuViewModel with its two use cases taken from the graph.
 */
package com.valterel.kahunas.menu

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val menuDashboardDeps = module {
    viewModel { MenuViewModel(get(), get()) }
}
