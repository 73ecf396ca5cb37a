/*
 * Names which end of a weight or steps date range is being chosen.
 */
package com.valterel.kahunas.dashaboard.dialog

enum class DateSelectionType {
    WEIGHT_FROM, WEIGHT_TO, STEPS_FROM, STEPS_TO
}
