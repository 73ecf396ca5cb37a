/*
 * Optional title, body and button text for the tutorial dialog, each null by default.
 */
package com.valterel.kahunas.dashaboard.dialog

data class AppTutorialData(
    val title: String? = null,
    val body: String? = null,
    val buttonText: String? = null,
)
