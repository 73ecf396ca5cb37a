/*
 * Five categories of file, with Other covering anything outside the first four.
 */
package com.valterel.kahunas.supportingFiles.model

enum class KIOFileType {
    Video,
    Photo,
    Audio,
    Document,
    Other
}
