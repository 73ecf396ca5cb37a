/*
 * Dismisses whatever Snackbar it is handed; as a stateless singleton, one instance serves every
 * caller.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.groupactions

import com.google.android.material.snackbar.Snackbar

internal object GroupActionFragmentInitObserversClosure3x1 : (Snackbar) -> Unit {

    override fun invoke(snackbar: Snackbar) {
        snackbar.dismiss()
    }
}
