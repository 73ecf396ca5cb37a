/*
 * Models one library exercise, where every field is nullable and defaults to null except
 * isAddedToList, which defaults to false. Identity and timestamp fields are read-only, while
 * prescription values such as sets, reps and rest period can be edited. The exercise derives a
 * display thumbnail from its media list and a status label from its tags. It can also copy itself
 * into a new WorkoutExercise, which takes its weight unit from DataManager at the moment of
 * conversion.
 */
package com.valterel.kahunas.supportingFiles.newModels

import com.valterel.kahunas.supportingFiles.DataManager

/**
 * As a data class, equals, hashCode and copy cover every constructor field, including
 * isAddedToList, so two instances that differ only in that flag are not equal.
 */
data class KIOExercise(
    val id: Int? = null,
    val uuid: String? = null,
    var title: String? = null,
    var sets: String? = null,
    var reps: String? = null,
    var rir: String? = null,
    var rpe_rating: String? = null,
    var intensity: String? = null,
    var rest_period: Int? = null,
    var notes: String? = null,
    val type: Int? = null,
    val exercise_type: Int? = null,
    var tempo: String? = null,
    var kcal: String? = null,
    var heart_rate: String? = null,
    var distance: String? = null,
    var distance_unit: String? = null,
    var time_period: Int? = null,
    val created_at_utc: Long? = null,
    val updated_at_utc: Long? = null,
    val is_admin: Int? = null,
    val tags: List<String>? = null,
    val media: List<Media>? = null,
    val bodypart: List<Bodypart>? = null,
    val total: Int? = null,
    val is_alternative: Int? = null,
    val circuit_uuid: Any? = null,
    var circuit_detail: CircuitDetail? = null,
    var isAddedToList: Boolean? = false,
) {

    // An image link wins; otherwise the video's playlist URL is turned into its thumbnail URL
    val thumbnailLinkForView: String?
        get() {
            var imageLink: String? = null
            var thumbnailLink : String? = null
            if (media != null) {
                // Each match overwrites the earlier one, so the last image and the last video-type
                // entry in the list are the ones kept. File types outside these four are skipped.
                for (media in media) {
                    if (media != null) {
                        if (media.file_type == KIOMediaType.Image.value) {
                            imageLink = media.file_url
                        } else if (media.file_type == KIOMediaType.Vimeo.value || media.file_type == KIOMediaType.Youtube.value || media?.file_type == KIOMediaType.Video.value) {
                            thumbnailLink = media.mobile_file_url
                            // For example, a URL ending in "/abc/playlist.m3u8" becomes one ending
                            // in "/abc/thumbnail.jpg". A URL without that segment is returned
                            // unchanged.
                            thumbnailLink = thumbnailLink?.replace("/playlist.m3u8", "/thumbnail.jpg")
                        }
                    }
                }
            }

            // Returns null when media is null or empty, or when no entry has a matching type.
            return imageLink ?: thumbnailLink
        }

    fun getStatusValue(): String {
        var statusValue = ""
        // Only the first tag is used, so ["Active", "New"] yields "Active". A null or empty tag
        // list yields an empty string.
        if (tags != null && tags.isNotEmpty())
            statusValue = tags?.get(0) ?: ""

        return statusValue
    }

    /**
     * Builds a fresh, unlogged workout entry: every log list starts new and empty.
     */
    fun exerciseToWorkoutExercise() : WorkoutExercise {
        // rest_period is widened to Long, and the library uuid becomes exercise_uuid.
        // The weight unit is read from DataManager when this is called, not stored on the
        // exercise.
        return WorkoutExercise(
                bodypart = bodypart,
                circuit_uuid = circuit_uuid,
                created_at_utc = created_at_utc,
                updated_at_utc = updated_at_utc,
                distance = distance,
                distance_unit = distance_unit,
                exercise_type = exercise_type,
                exercise_uuid = uuid,
                heart_rate = heart_rate,
                id = id,
                intensity = intensity,
                kcal = kcal,
                media = media,
                exercise_name = title,
                notes = notes,
                plan_uuid = null,
                reps = reps,
                rest_period = rest_period?.toLong(),
                time_period = time_period,
                rir = rir,
                rpe_rating = rpe_rating,
                sets = sets,
                tags = tags,
                tempo = tempo,
                type = type,
                uuid = uuid,
                circuit_detail = circuit_detail,
                weightUnit = DataManager.shared.getWeightUnit()
        )
    }
}
