package com.valterel.kahunas.base.mvi

/**
 * Marker for the actions a screen dispatches to its store.
 */
interface ViewAction
