/*
 * Holds a mutable title and description with an optional integer image value.
 */
package com.valterel.kahunas.supportingFiles.model

data class UpgradeCompleteModel(
    var title : String,
    var description : String,
    var image: Int?
) {
}
