/*
 * Forwards a tag-delete callback to the held TagsAdapter by passing the position to its
 * removeItem.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.createCircuit

import com.valterel.kahunas.workout.newFrags.adapter.TagsAdapter

class CreateCircuitProviderInitTagsRecyclerviewClosure(private val tagsAdapter: TagsAdapter) : TagsAdapter.TagAdapterCallback {
    override fun onDeleteTag(position: Int?) {
        // A null position removes nothing.
        position?.let { tagsAdapter.removeItem(it) }
    }
}
