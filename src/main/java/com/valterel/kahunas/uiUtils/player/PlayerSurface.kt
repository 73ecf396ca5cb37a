package com.valterel.kahunas.uiUtils.player

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Surfaces that are used to render [AndroidPlayer] video output
 *
 * @constructor
 *
 * @param context [Context]
 * @param attributeSet [AttributeSet]
 * @param defStyleAttr [Int]
 */
class PlayerSurface @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attributeSet, defStyleAttr)
