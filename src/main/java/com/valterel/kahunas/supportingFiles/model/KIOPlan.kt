/*
 * Sets the contract for plan types: mutable metadata, read-only planId and docAttached, and
 * per-day access through getNumberOfDays and getDayTitle.
 */
package com.valterel.kahunas.supportingFiles.model

abstract class KIOPlan {
    abstract var uuid: String?
    abstract var title: String?
    abstract var type: String?
    abstract var attachments: ArrayList<String>?
    abstract var created_on_utc: Long?
    abstract var updated_on_utc: Long?
    abstract var status: String?
    abstract val planId: String?
    abstract val docAttached: String?
    abstract fun getDayTitle(index: Int): String?

    abstract fun getNumberOfDays(): Int
}
