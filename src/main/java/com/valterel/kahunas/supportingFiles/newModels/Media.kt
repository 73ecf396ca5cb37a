/*
 * Record for one media file with its URLs, parent link and creation time; every field is nullable
 * and defaults to null.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class Media(
    val created_at_utc: Long?=null,
    val file_name: String?=null,
    val file_type: Int?=null,
    val file_url: String?=null,
    val mobile_file_url: String?=null,
    val parent_type: Int?=null,
    val parent_uuid: String?=null,
    val source: String?=null,
    val user_uuid: Any?=null,
    val uuid: String?=null
)
