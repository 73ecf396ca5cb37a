/*
 * Pairs an optional title with an optional uuid; both fields are mutable.
 */
package com.valterel.kahunas.supportingFiles.model

data class KIOPackage(
        var title: String?,
        var uuid: String?)
