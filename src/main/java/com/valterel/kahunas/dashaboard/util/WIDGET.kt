/*
 * Used as the widget key inside each WidgetPosition.
 */
package com.valterel.kahunas.dashaboard.util

/**
 * The dashboard progress widgets whose order the user can change.
 */
enum class WIDGET {
    WEIGHT,
    WATERTRACKER,
    STEPS,
}
