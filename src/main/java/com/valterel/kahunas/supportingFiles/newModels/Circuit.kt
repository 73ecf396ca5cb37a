/*
 * Models a circuit of exercises with its settings and tags; the JSON "tags" key fills tags_str,
 * while tags is transient, so Gson skips it and tagsList derives Tag objects from the strings
 * instead.
 */
package com.valterel.kahunas.supportingFiles.newModels

import com.google.gson.annotations.SerializedName

data class Circuit(
    val exercises: List<Exercise>? = null,
    val coach_uuid: String? = null,
    val created_utc: Long? = null,
    val is_editable: Int? = null,
    val is_emom: Int? = null,
    val no_of_exercise: Int? = null,
    val notes: String? = null,
    val rest_period: Int? = null,
    val rounds: String? = null,
    @SerializedName("tags")
    val tags_str: List<String>? = null,
    val title: String? = null,
    val updated_at_utc: Long? = null,
    val uuid: String? = null,
    @Transient
    val tags: List<Tag>? = null
){
    // Built from the raw tag strings on every access, skipping empty entries
    val tagsList: List<Tag>
        get() {
            val list = mutableListOf<Tag>()
            tags_str?.forEach {
                // Null or empty strings are dropped, so ["core", ""] gives a single Tag.
                if (!it.isNullOrEmpty()){
                    list.add(Tag(it))
                }
            }
            // Returns a read-only copy of the working list.
            return list.toList()
        }
}
