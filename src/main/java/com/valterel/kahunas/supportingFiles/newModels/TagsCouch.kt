/*
 * Carries one page of tag strings plus pagination and a total count.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class TagsCouch(
    val tags: List<String>? = null,
    val pagination: KIOPaginationNew? = null,
    val total_records: Int? = null
)
