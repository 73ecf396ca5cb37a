/*
 * Keeps the create-exercise form's data across configuration changes. The body-part names are
 * rebuilt from the server list each time they are read.
 */
package com.valterel.kahunas.workout.newFrags.coach.createExercise

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valterel.kahunas.supportingFiles.newModels.CEBodyPart
import com.valterel.kahunas.supportingFiles.newModels.TagsCouch

/**
 * State of the create-exercise form: the coach's tags, the body parts the server knows, and the
 * picked photo and video (a local path, or a YouTube/Vimeo link with its type).
 */
class CreateNewExerciseViewModel : ViewModel() {
    var tagsCouch: MutableLiveData<TagsCouch> = MutableLiveData()
    /**
     * Read through bodyPartsList, which maps it again on each access. That list is null until this
     * one is set, and a null entry or title becomes "", so Chest and null give "Chest" and "".
     */
    var bodypartsModelList: MutableLiveData<ArrayList<CEBodyPart?>> = MutableLiveData()

    /** The body part names offered in each body-part row, in the order of [bodypartsModelList]. */
    val bodyPartsList: ArrayList<String>?
        get() = bodypartsModelList.value?.mapTo(ArrayList()) { it?.title ?: "" }

    /** The share of the work a body part takes, offered in each row. */
    val bodypartsVolumeList: ArrayList<String> = arrayListOf("1", "0.75", "0.5", "0.25")

    var photoMediaLink: String? = null
    var videoMediaLink: String? = null
    /** One of the provider's video types (device, YouTube, Vimeo); null without a video. */
    var currentVideoType: String? = null
}
