/*
 * Dismisses the Snackbar passed to it; being a stateless singleton, it is reused for every call.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.groupactions

import com.google.android.material.snackbar.Snackbar

internal object GroupActionFragmentShowChangeGroupNameDialogClosure1x1x2 : (Snackbar) -> Unit {

    override fun invoke(snackBar: Snackbar) {
        snackBar.dismiss()
    }
}
