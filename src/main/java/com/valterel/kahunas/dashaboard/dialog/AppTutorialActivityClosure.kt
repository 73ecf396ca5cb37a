/*
 * Wraps AppTutorialActivityBinding.inflate as a singleton function object, so code expecting a
 * (LayoutInflater) -> binding factory can take it directly.
 */
package com.valterel.kahunas.dashaboard.dialog

import android.view.LayoutInflater

import com.valterel.kahunas.databinding.AppTutorialActivityBinding

internal object AppTutorialActivityClosure : (LayoutInflater) -> AppTutorialActivityBinding {
    override fun invoke(inflater: LayoutInflater): AppTutorialActivityBinding {
        return AppTutorialActivityBinding.inflate(inflater)
    }
}
