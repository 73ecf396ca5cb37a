/*
 * Each function registers body as an observer of liveData. LiveData then delivers values only
 * while the chosen owner is at least started, and drops the observer when that owner is destroyed.
 */
package com.valterel.kahunas.base.common.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T) -> Unit) =
    liveData.observe(this, Observer(body))

/**
 * Observes an error LiveData for as long as this owner lives.
 */
fun <T> LifecycleOwner.fault(liveData: LiveData<T>, body: (T) -> Unit) =
    liveData.observe(this, Observer(body))

/**
 * Same as [fault], tied to the given owner's lifecycle.
 */
fun <T> LifecycleOwner.fault(owner: LifecycleOwner, liveData: LiveData<T>, body: (T) -> Unit) =
    liveData.observe(owner, Observer(body))
