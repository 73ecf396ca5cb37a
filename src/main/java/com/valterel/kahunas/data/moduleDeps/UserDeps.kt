/*
 * Exposes a Koin module whose declarations come from UserDepsUserModulesClosure.
 */
package com.valterel.kahunas.data.moduleDeps

import org.koin.core.module.Module
import org.koin.dsl.module

val userModules: Module = module(moduleDeclaration = UserDepsUserModulesClosure)
