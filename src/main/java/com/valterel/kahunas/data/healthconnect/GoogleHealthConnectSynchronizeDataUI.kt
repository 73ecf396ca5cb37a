/*
 * Health Connect data kinds shown for syncing, each tied to a string resource.
 */
package com.valterel.kahunas.data.healthconnect

import com.valterel.kahunas.R

enum class GoogleHealthConnectSynchronizeDataUI(
    val id: Int
) {
    STEPS(R.string.steps),
    KCAL(R.string.kcal),
    HRV(R.string.hrv),
    SLEEP(R.string.sleep);

    companion object {
        fun from(value: String): GoogleHealthConnectSynchronizeDataUI? {
            // The match on the constant name is exact and case-sensitive: "HRV" gives HRV, but
            // "hrv" gives null.
            for (keyValue in entries) if (keyValue.name == value) return keyValue
            return null
        }
    }
}
