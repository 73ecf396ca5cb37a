/*
 * Pairs a package title with an availability string; both fields may be null.
 */
package com.valterel.kahunas.supportingFiles.model

data class KIOVaultPackageInfo(
    var package_title: String? = null,
    var available_in: String? = null)
