/*
 * No-argument callback whose invoke has an empty body and does nothing.
 */
package com.valterel.kahunas

internal object BaseActivityMakeConfigCallClosure : () -> Unit {
    override fun invoke() {
    }
}
