package com.valterel.kahunas.base.mvi

/**
 * Marker for the states a screen's store emits.
 */
interface ViewState
