/*
 * Describes one photo entry; only date_utc may be null, and the rest are required.
 */
package com.valterel.kahunas.supportingFiles.model

data class KIOProgressPhotosSubListItem(
        val date_utc: Long?,
        val photo: String,
        val thumbPhotos: String,
        val type: String,
        val checkin_id: String
)
