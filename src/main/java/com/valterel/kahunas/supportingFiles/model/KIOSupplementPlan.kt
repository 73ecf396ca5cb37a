/*
 * Represents a supplement plan as a KIOPlan whose day and document members return fixed values.
 */
package com.valterel.kahunas.supportingFiles.model

data class KIOSupplementPlan (
    // data
    var id: String? = null,
    var supplement_id: String? = null,
    override var uuid: String? = null,

    // details
    override var title: String? = null,
    override var status: String? = null,
    override var type: String? = null,
    override var created_on_utc: Long? = null,
    override var updated_on_utc: Long? = null,
    var additional_notes: String? = null,
    override var attachments: ArrayList<String>? = null,
    var supplement_details: ArrayList<KIOSupplement>? = null,

): KIOPlan() {

    override val docAttached: String?
        get() = null
    /**
     * Always reports zero days, so this plan has no per-day structure; getDayTitle likewise
     * returns null for any index.
     */
    override fun getNumberOfDays(): Int =
        0
    /**
     * Takes supplement_id first, then uuid, then id; e.g. supplement_id null and uuid "u1" gives
     * "u1", and the result is null only when all three are null.
     */
    override val planId: String?
        get() = supplement_id ?: uuid ?: id
    override fun getDayTitle(index: Int): String? = null


}
