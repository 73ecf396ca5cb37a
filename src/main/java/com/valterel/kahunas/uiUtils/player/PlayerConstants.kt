/*
 * Holds shared string constants: three media format extensions and a user-agent name.
 */
package com.valterel.kahunas.uiUtils.player

object PlayerConstants {

    const val FORMAT_MP4 = "mp4"
    const val FORMAT_MP3 = "mp3"
    const val FORMAT_M3U8 = "m3u8"

    const val USER_AGENT = "Navi-Android-Play"
}
