/*
 * Pairs checkin and QnA strings; companion constants hold the same two labels.
 */
package com.valterel.kahunas.supportingFiles.model

data class KIOImegeType(
    var checkin: String,
    var QnA: String

){
    companion object {
        const val checkin = "checkin"
        const val QnA = "QnA"
    }
}
