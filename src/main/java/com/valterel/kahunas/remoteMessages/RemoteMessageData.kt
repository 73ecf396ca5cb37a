/*
 * Keys of the push data map, plus the extra name and broadcast action built from them.
 */
package com.valterel.kahunas.remoteMessages

enum class RemoteMessageData(val value: String) {
    TITLE("title"),
    BODY("body"),
    IMAGE_URL("image_url"),
    LAND_AT("land_at"),
    CATEGORY("category"),

    PUSH_NOTIFICATION("push_notification"),

    UPDATE_BADGE("update_badges"),
}
