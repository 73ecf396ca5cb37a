// Stand-in for the Stream chat SDK v6 (not served by any registry): attachment kind checks.
package io.getstream.chat.android.client.utils.attachment

import io.getstream.chat.android.models.Attachment

fun Attachment.isImage(): Boolean = type == "image"

fun Attachment.isVideo(): Boolean = type == "video"
