/*
 * Holds nullable page and nextpage values, both mutable integers.
 */
package com.valterel.kahunas.supportingFiles.model

data class KIOPagination(
        var nextpage: Int?,
        var page: Int?
)
