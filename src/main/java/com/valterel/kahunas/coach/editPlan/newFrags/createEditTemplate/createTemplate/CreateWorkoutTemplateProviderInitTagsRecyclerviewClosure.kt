package com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.createTemplate

import com.valterel.kahunas.workout.newFrags.adapter.TagsAdapter

/**
 * Handles tag-delete events by removing the tag at the reported position from the held tags
 * adapter; a null position is ignored.
 */
class CreateWorkoutTemplateProviderInitTagsRecyclerviewClosure internal constructor(private val tagsAdapter: TagsAdapter) : TagsAdapter.TagAdapterCallback {
    override fun onDeleteTag(position: Int?) {
        position?.let {
            tagsAdapter.removeItem(it)
        }
    }
}
