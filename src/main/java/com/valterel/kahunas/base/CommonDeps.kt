/*
 * Koin module of app-wide singletons: one Gson, a SharedPrefsUtil over private preferences named
 * after the package, and the application exposed as Context for injection.
 */
@file:JvmName("CommonDepsKt")

package com.valterel.kahunas.base

import android.content.Context
import com.valterel.kahunas.base.common.sharedprefs.SharedPrefsUtil
import com.google.gson.Gson
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val commonDeps = module {

    //common deps
    single { Gson() }
    single {
        SharedPrefsUtil(
            androidApplication().getSharedPreferences(
                androidApplication().packageName,
                Context.MODE_PRIVATE
            )
        )
    }
    single { androidApplication() as Context }

}
