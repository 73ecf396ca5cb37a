/*
 * Loads the client's graph data for the weight detail dialog and exposes it as LiveData.
 * fetchClientGraphData builds request params from the signed-in user and the given date range,
 * then collects the GetClientGraphData flow inside viewModelScope. Each successful result replaces
 * the published list; failures go to the base class's handleFailure. selectedEntry and
 * previousEntry hold chart entries for observers and start as null.
 */
package com.valterel.kahunas.dashaboard.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valterel.kahunas.base.common.base.BaseViewModel
import com.valterel.kahunas.dashaboard.action.DashboardAction
import com.valterel.kahunas.dashaboard.reducer.DashboardReducer
import com.valterel.kahunas.dashaboard.state.DashBoardState
import com.valterel.kahunas.data.business.GetClientGraphData
import com.valterel.kahunas.dtos.graph.ClientDataRequestType
import com.valterel.kahunas.dtos.graph.ClientGraphData
import com.valterel.kahunas.dtos.graph.GetClientGraphParams
import com.valterel.kahunas.supportingFiles.DataManager
import com.github.mikephil.charting.data.Entry
import kotlinx.coroutines.launch

class WeightDetailViewModel(
    private val getClientGraphData: GetClientGraphData
) : BaseViewModel<DashBoardState, DashboardAction>(DashBoardState.DEFAULT, DashboardReducer()) {
    var selectedEntry = MutableLiveData<Entry?>(null)
    var previousEntry = MutableLiveData<Entry?>(null)
    private var _clientGraphData = MutableLiveData<ArrayList<ClientGraphData>>()
    var clientGraphData: LiveData<ArrayList<ClientGraphData>> = _clientGraphData

    fun fetchClientGraphData(
        requestType: ClientDataRequestType,
        startDate: String,
        endDate: String
    ) {
        // With no signed-in user, no request is made and clientGraphData keeps whatever value it
        // already had.
        DataManager.shared.currentUser?.let { user ->
            viewModelScope.launch {
                // A null company, uuid or token is sent as an empty string, so the request still
                // goes out.
                val params = GetClientGraphParams(
                    requestType,
                    user.company ?: "",
                    user.uuid ?: "",
                    user.user_token ?: "",
                    startDate,
                    endDate
                )

                // Each emission is handled separately, so a later successful response overwrites
                // the list posted by an earlier one.
                getClientGraphData(params).collect { response ->
                    response.either(
                        ::handleFailure,
                        {
                            // distinct() uses ClientGraphData equality, so repeated points are
                            // dropped before the list is published.
                            _clientGraphData.value = ArrayList(it.distinct())
                        },
                        {

                        })
                }
            }
        }
    }
}
