// Stand-in for the Stream chat SDK v6 (not served by any registry): the voice-message recorder
// handed to the message view models. A device service: it keeps its settings and records nothing.
package io.getstream.sdk.chat.audio.recording

import android.content.Context
import android.media.MediaRecorder

interface StreamMediaRecorder

class DefaultStreamMediaRecorder(
    val context: Context,
    val audioSource: Int = MediaRecorder.AudioSource.MIC,
    val outputFormat: Int = MediaRecorder.OutputFormat.MPEG_4,
    val audioEncoder: Int = MediaRecorder.AudioEncoder.AAC,
    val audioSamplingRate: Int = 44100,
    val audioEncodingBitRate: Int = 128000,
    val audioChannels: Int = 1,
) : StreamMediaRecorder
