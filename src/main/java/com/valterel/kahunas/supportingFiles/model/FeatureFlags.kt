/*
 * Holds five named feature toggles, each a non-null FeatureDetails, so every one must be supplied.
 */
package com.valterel.kahunas.supportingFiles.model

data class FeatureFlags(
    val enable_new_nutrition: FeatureDetails,
    val enable_getstream_chat: FeatureDetails,
    val enable_group_chat: FeatureDetails,
    val enable_reply_message: FeatureDetails,
    val enable_micro_nutritents: FeatureDetails,
)
