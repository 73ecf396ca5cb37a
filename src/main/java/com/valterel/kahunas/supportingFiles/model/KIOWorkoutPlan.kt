/*
 * Holds a workout plan as nullable mutable fields and serves them through the KIOPlan overrides,
 * where each entry in workout_plans counts as one day.
 */
package com.valterel.kahunas.supportingFiles.model

data class KIOWorkoutPlan(
    var is_template: String? = null,
    override var type: String? = null,
    var introduction_text: String? = null,
    var user_uuid: String? = null,
    var introduction_video: String? = null,

    var document_attached: String? = null,
    override var uuid: String? = null,
    var id: String? = null,
    override var title: String? = null,
    override var status: String? = null,
    var workout_plans_simple: String? = null,
    var workout_plans_simple_summary: String? = null,
    var tags: String? = null,
    var workout_plans: ArrayList<KIOWorkout>? = null,
    override var attachments: ArrayList<String>?=null,
    var itemIndex: Int? = null,
    var progressVisibility: Boolean? = false,

    override var created_on_utc: Long? = null,
    override var updated_on_utc: Long? = null

) : KIOPlan() {
    /**
     * Prefers uuid and falls back to id only when uuid is null, so both being null yields null.
     */
    override val planId: String?
        get() = if (uuid == null) id else uuid

    override val docAttached: String?
        get() =document_attached

    /**
     * A null workout list counts as zero days.
     */
    override fun getNumberOfDays(): Int =
        workout_plans?.size ?: 0

    override fun getDayTitle(index: Int): String? {
        // A null list or an index at or past its size yields null, e.g. three workouts with index
        // 3.
        return if ((workout_plans?.size?:0) > index) workout_plans?.get(index)?.name else null
    }

}
