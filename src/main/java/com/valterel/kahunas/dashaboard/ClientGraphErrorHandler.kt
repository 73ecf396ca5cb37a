package com.valterel.kahunas.dashaboard

import com.valterel.kahunas.base.common.error.ErrorEntity

// Hides the alert dialog and forwards the error when loading graph data fails.
internal class ClientGraphErrorHandler(private val model: DashboardViewModel) :
    Function1<ErrorEntity, Unit> {
    override fun invoke(it: ErrorEntity) {
        model.hideAlertDialogLiveData.postValue(true)
        model.handleFailure(it)
    }
}
