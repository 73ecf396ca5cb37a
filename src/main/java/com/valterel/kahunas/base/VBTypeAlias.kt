/*
 * Names the callback shapes for showing, hiding and starting a loader.
 */
package com.valterel.kahunas.base

typealias KahunasShowLoaderInteractionCompletion = () -> Unit
typealias KahunasHideLoaderInteractionCompletion = () -> Unit
typealias KahunasStartLoaderInteractionCompletion = (loaderMessage: String) -> Unit
