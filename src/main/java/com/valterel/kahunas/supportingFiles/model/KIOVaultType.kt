/*
 * Each constant holds the lowercase string that KIOVaultItem.getIcon compares against its type
 * field.
 */
package com.valterel.kahunas.supportingFiles.model

enum class KIOVaultType(var value: String) {
    Video("video"),
    Document("document"),
    Article("article"),
    Audio("audio"),
    Folder("folder")
}
