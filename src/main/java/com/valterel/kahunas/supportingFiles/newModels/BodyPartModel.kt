/*
 * Holds mutable body part and volume lists, both null by default, and two selection integers
 * starting at zero.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class BodyPartModel(

        var bodyPartsList: ArrayList<String>? = null,
        var volumeList: ArrayList<String>? = null,
        var selectedBodyPart: Int = 0,
        var selectedPartVolume: Int = 0

)
