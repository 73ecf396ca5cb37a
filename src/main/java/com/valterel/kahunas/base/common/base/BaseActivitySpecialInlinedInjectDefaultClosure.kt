/*
 * Supplies a SharedPrefsUtil by resolving it from the Koin scope of the given component, with the
 * stored qualifier and optional parameter factory. Nothing is resolved at construction; each
 * invoke does a fresh lookup.
 */
package com.valterel.kahunas.base.common.base

import android.content.ComponentCallbacks
import com.valterel.kahunas.base.common.sharedprefs.SharedPrefsUtil
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The opt-in is needed because getKoinScope is marked with KoinInternalApi.
 */
@OptIn(KoinInternalApi::class)
class BaseActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SharedPrefsUtil {
    override fun invoke(): SharedPrefsUtil =
        callbacks.getKoinScope().get(SharedPrefsUtil::class, qualifier, parameters)
}
