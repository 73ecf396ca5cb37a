/*
 * Backs the Health Connect dialog by holding a list of field entries, each paired with a selected
 * flag, under a saved-state key. On creation, every enum value that `from` resolves by its own
 * name is added as selected. Callers can toggle one entry, overwrite the flags from the fields in
 * `DataManager.shared`, or pass the selected entries to a `DataManager`. Layout and message ids
 * travel as one-shot channel events, while permissions are exposed as a state flow.
 */
package com.valterel.kahunas.client.dialogs

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valterel.kahunas.data.healthconnect.GoogleHealthConnectSynchronizeDataUI
import com.valterel.kahunas.extensions.getStateFlowExt
import com.valterel.kahunas.supportingFiles.DataManager
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Key of the saved state entry that holds the field selections.
 */
private const val SYNCHRONIZE_DATA = "synchronize_data"

class GoogleHealthConnectionDialogViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Rendezvous channel, so `send` suspends until a collector takes the value, and
     * `receiveAsFlow` delivers each id to a single collector without replay.
     */
    private val _dialogLayout = Channel<Int>()

    val dialogLayout = _dialogLayout.receiveAsFlow()

    /**
     * Starts as null, so every reader below uses `?.` until the launch in `init` emits the first
     * list.
     */
    private val _synchronizeDataUI = savedStateHandle.getStateFlowExt<List<Pair<GoogleHealthConnectSynchronizeDataUI, Boolean>>>(SYNCHRONIZE_DATA, viewModelScope, null)
    val synchronizeDataUI = _synchronizeDataUI as StateFlow<List<Pair<GoogleHealthConnectSynchronizeDataUI, Boolean>>>

    private val _informationMessageID = Channel<Int>()
    val informationMessageID = _informationMessageID.receiveAsFlow()

    private val _googleHealthConnectPermissions = MutableStateFlow<Set<String>>(setOf())
    val googleHealthConnectPermissions: StateFlow<Set<String>> = _googleHealthConnectPermissions

    init {
        fillTheListOfFieldsToSynchronize()
    }

    private fun fillTheListOfFieldsToSynchronize() {
         viewModelScope.launch {
             // Keeps only values whose name maps back through `from` to a non-null entry, and
             // marks each of them selected.
             _synchronizeDataUI.emit(GoogleHealthConnectSynchronizeDataUI.values()
                 .filter { GoogleHealthConnectSynchronizeDataUI.from(it.name) != null }
                 .map { Pair(it, true) }
             )
         }
    }

    fun setInformationMessageResourceID(messageId: Int) {
        viewModelScope.launch {
            _informationMessageID.send(messageId)
        }
    }

    fun setDialogLayout(layoutId: Int) {
        viewModelScope.launch {
            _dialogLayout.send(layoutId)
        }
    }

    fun updateSelectionFotgoogleFitSynchronizeData(googleFitSynchronizeDataUI: GoogleHealthConnectSynchronizeDataUI) {
        viewModelScope.launch {
            // Toggles the selection of the matching entry and keeps the others as they are
            val result = _synchronizeDataUI.value?.map { pair ->
                if(pair.first.id == googleFitSynchronizeDataUI.id) {
                    // The stored pair takes the passed-in object rather than the old one, so
                    // matching relies on `id` alone.
                    Pair(googleFitSynchronizeDataUI, !pair.second)
                } else {
                    pair
                }
            } ?: mutableListOf()

            // If the list is still null, an empty list is emitted and all entries are lost.
            _synchronizeDataUI.emit(result)
        }
    }

    fun saveGoogleFitSynchronizeData() {
        viewModelScope.launch {
            // Passes only pairs flagged true, or an empty list when the list is null.
            DataManager().addGoogleFitFieldsForSynchronization(
                _synchronizeDataUI.value?.filter { it.second }
                    ?: listOf())
        }
    }

    fun trySettingSavedSyncronizeDataValues() {
        // Saved entries become selected and all other entries unselected.
        DataManager.shared.googleFitFieldsForSynchronization?.filterNotNull()?.let { googleFitSynchronizeDataUI ->
            viewModelScope.launch {
                // Example: saved ids [2] with the list [(A id 1, true), (B id 2, false)] gives
                // [(A, false), (B, true)].
                val savedIds = googleFitSynchronizeDataUI.map { it.id }
                // Does nothing while the list is still null, and does nothing at all if the shared
                // list is null.
                _synchronizeDataUI.value?.let { list ->
                    _synchronizeDataUI.emit(list.map { pair -> Pair(pair.first, savedIds.contains(pair.first.id)) })
                }
            }
        }
    }

    /**
     *  Maps Health Connect record names to their read permissions
     */
    private fun updateGoogleHealthConnectPermissions(newPermissionsRecordNames: Set<String>){
        viewModelScope.launch {
            // Names other than the two matched here map to null and are dropped, and `toSet`
            // removes duplicates.
            val permissions = newPermissionsRecordNames.mapNotNull {
                when(it) {
                    "HeartRateRecord" -> HealthPermission.getReadPermission(HeartRateRecord::class)
                    "StepsRecord" -> HealthPermission.getReadPermission(StepsRecord::class)
                    else -> null
                }
            }.toSet()

            // Replaces the whole permission set rather than merging it with the previous one.
            _googleHealthConnectPermissions.emit(permissions)
        }
    }
}
