/*
 * Wraps a single non-null FeatureFlags value under the feature_flags property.
 */
package com.valterel.kahunas.supportingFiles.model

data class FeatureFlagging(
    val feature_flags: FeatureFlags
)
