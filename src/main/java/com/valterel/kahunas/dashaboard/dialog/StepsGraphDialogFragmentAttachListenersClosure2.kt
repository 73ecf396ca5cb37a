/*
 * A singleton with an empty invoke, so every registration shares one instance and any list it
 * receives leaves the sheet unchanged.
 */
package com.valterel.kahunas.dashaboard.dialog

import com.valterel.kahunas.dtos.graph.ClientGraphData

/**
 * Observer of the server's graph data in the steps sheet. The sheet draws steps read from Health
 * Connect, so the server's list is not shown here.
 */
internal object StepsGraphDialogFragmentAttachListenersClosure2 : (ArrayList<ClientGraphData>) -> Unit {
    override fun invoke(data: ArrayList<ClientGraphData>) {
    }
}
