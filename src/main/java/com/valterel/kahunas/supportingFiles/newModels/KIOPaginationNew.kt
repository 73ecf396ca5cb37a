/*
 * Describes paging details for a list result; every field is optional and defaults to null, so a
 * value missing from the data stays null.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class KIOPaginationNew(
    val current_page: Int? = null,
    val data_range: List<Int?>? = null,
    val eitherside: Int? = null,
    val next_page: Int? = null,
    val num: Int? = null,
    val per_page: Int? = null,
    val showeachside: Int? = null,
    val start: Int? = null,
    val total: Int? = null,
    val total_records: Int? = null
)
