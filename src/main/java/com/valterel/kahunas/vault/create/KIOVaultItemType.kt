/*
 * Kinds of item a vault entry can be created as, each with its string value.
 */
package com.valterel.kahunas.vault.create

enum class KIOVaultItemType(var value: String) {
    File("file"),
    Article("article"),
    VideoUrl("video_url")
}
