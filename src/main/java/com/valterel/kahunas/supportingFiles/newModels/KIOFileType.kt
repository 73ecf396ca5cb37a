/*
 * Only PDF exists, with code 1, though value is typed nullable.
 */
package com.valterel.kahunas.supportingFiles.newModels

/**
 * File type id of a program attachment.
 */
enum class KIOFileType(var value: Int?) {
    PDF(1)
}
