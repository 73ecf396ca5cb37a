/*
 * Contract by which the Health Connect data-type list reports each toggled check box to its owner.
 */
package com.valterel.kahunas.client.adapters

import com.valterel.kahunas.data.healthconnect.GoogleHealthConnectSynchronizeDataUI

/**
 * Told when the user toggles one Health Connect data type.
 */
interface GoogleHealthSynchronizeDataOnClickListener {
    fun onClick(googleHealthSynchronizeData: GoogleHealthConnectSynchronizeDataUI)
}
