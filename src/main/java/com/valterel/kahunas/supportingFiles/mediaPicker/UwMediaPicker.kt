/*
 * Setters configure a picker in a chain. launch then registers a one-shot callback with the
 * activity's result registry, opens the system photo picker, and copies each returned URI into a
 * new cache file before calling back. Single and multiple selection use different contracts but
 * end in the same step.
 */
package com.valterel.kahunas.supportingFiles.mediaPicker

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.valterel.kahunas.supportingFiles.mediaPicker.model.UwMediaPickerMediaModel
import com.valterel.kahunas.supportingFiles.mediaPicker.model.UwMediaPickerMediaType
import java.io.File
import java.util.UUID

/**
 * Lets the user pick images or videos with the system photo picker and hands them back as files
 * copied into the cache. Compression settings are kept but the files are passed on unchanged.
 */
class UwMediaPicker private constructor(private val fragment: Fragment) {

    enum class GalleryMode { ImageGallery, VideoGallery }

    private var mode = GalleryMode.ImageGallery
    private var maxCount = 1
    private var imageCompression = false
    private var videoCompression = false
    private var quality = 100

    fun setGalleryMode(mode: GalleryMode) = apply { this.mode = mode }

    /**
     * Values below 1 become 1, so 0 or -3 opens the single-item picker.
     */
    fun setMaxSelectableMediaCount(maxLimit: Int) = apply { maxCount = maxLimit.coerceAtLeast(1) }

    fun enableImageCompression(enable: Boolean) = apply { imageCompression = enable }

    fun enableVideoCompression(enable: Boolean) = apply { videoCompression = enable }

    fun setCompressionQuality(quality: Int) = apply { this.quality = quality }

    /** Opens the picker; result gets the picked media, or null when the user cancelled. */
    fun launch(result: (List<UwMediaPickerMediaModel>?) -> Unit) {
        val context = fragment.requireContext().applicationContext
        val type = if (mode == GalleryMode.VideoGallery) UwMediaPickerMediaType.VIDEO else UwMediaPickerMediaType.IMAGE
        val request = PickVisualMediaRequest(
            if (type == UwMediaPickerMediaType.VIDEO) ActivityResultContracts.PickVisualMedia.VideoOnly
            else ActivityResultContracts.PickVisualMedia.ImageOnly
        )
        val registry = fragment.requireActivity().activityResultRegistry
        // A random key per launch keeps concurrent launches from replacing each other's callbacks.
        val key = "UwMediaPicker-" + UUID.randomUUID()
        // An empty selection is reported as null; failed copies are dropped, so the list can be
        // shorter than the selection.
        val done = { uris: List<Uri> ->
            result(if (uris.isEmpty()) null else uris.mapNotNull { copy(context, it)?.let { path -> UwMediaPickerMediaModel(path, type) } })
        }
        if (maxCount > 1) {
            // The callback needs the launcher to unregister it, but the launcher exists only after
            // register returns, hence the lateinit local.
            lateinit var launcher: androidx.activity.result.ActivityResultLauncher<PickVisualMediaRequest>
            launcher = registry.register(key, ActivityResultContracts.PickMultipleVisualMedia(maxCount)) {
                launcher.unregister()
                done(it)
            }
            launcher.launch(request)
        } else {
            lateinit var launcher: androidx.activity.result.ActivityResultLauncher<PickVisualMediaRequest>
            launcher = registry.register(key, ActivityResultContracts.PickVisualMedia()) {
                launcher.unregister()
                // The single picker yields a nullable URI; listOfNotNull turns a cancel into an
                // empty list.
                done(listOfNotNull(it))
            }
            launcher.launch(request)
        }
    }

    private fun copy(context: Context, uri: Uri): String? = try {
        // The extension comes from the content's MIME type, e.g. image/jpeg gives a file name
        // ending in .jpg; an unknown type leaves the name without one.
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
        val file = File(context.cacheDir, "picked-" + UUID.randomUUID() + (ext?.let { ".$it" } ?: ""))
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        file.absolutePath
    } catch (e: Exception) {
        null
    }

    companion object {
        fun with(fragment: Fragment) = UwMediaPicker(fragment)
    }
}
