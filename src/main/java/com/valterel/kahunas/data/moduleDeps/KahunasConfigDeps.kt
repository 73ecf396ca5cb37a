/*
 * Koin module that registers one shared KahunasConfiguration, built from a SharedPrefsUtil that
 * another module must provide.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.base.common.sharedprefs.SharedPrefsUtil
import com.valterel.kahunas.data.configuration.KahunasConfiguration
import org.koin.dsl.module

val kahunasConfigDeps = module {
    single { KahunasConfiguration(get<SharedPrefsUtil>()) }
}
