/*
 * Picks attachments for a fragment and opens, shares or saves remote media. attachFile stores one
 * listener and then routes the request. Documents go to the storage helper's file picker and every
 * other type goes to the media picker. Both paths wrap the picked items in KIOAttachment and
 * report them through that one stored listener, so a later call replaces the earlier listener. The
 * companion functions need only a Context, while the instance playVideo and openDoc take one from
 * the fragment and do nothing if it is gone.
 */
package com.valterel.kahunas.supportingFiles

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.anggrayudi.storage.SimpleStorageHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.valterel.kahunas.supportingFiles.mediaPicker.UwMediaPicker
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.uiUtils.player.PlayerActivity

/**
 * Every method except the constructor checks mFragment for null.
 */
class AttachmentsHelper (private var mFragment: Fragment?){
    /**
     * Set on each attachFile call and read by both picker callbacks, so only the most recent
     * caller is notified.
     */
    private var completeListener : ((ArrayList<KIOAttachment>)->Unit)? = null
    /**
     * Because of the !!, a null fragment throws NullPointerException during construction.
     */
    private val storageHelper = SimpleStorageHelper(mFragment!!)

    fun attachFile(type: KIOFileType, listener: (ArrayList<KIOAttachment>)->Unit) {
        completeListener = listener
        // Only Document uses the storage file picker; Photo, Video and any other type use the
        // media picker.
        if (type == KIOFileType.Document) {
            attachDocument()
        }else {
            attachFile(type)
        }
    }

    private fun attachDocument() {
        // Set callback to get selected file(s)
        storageHelper.onFileSelected = { _, files ->
            var hasUnsupportedType = false

            for (i in files) {
                mFragment?.context?.let {
                    // A null MIME type counts as unsupported. When the fragment has no context,
                    // the file is not checked and is treated as accepted.
                    if (!isSupportedDocumentFile(it,i.uri)) {
                        hasUnsupportedType = true
                        // Runs once per bad file, so selecting three unsupported files shows three
                        // alerts.
                        upsupportedTypeAlert()
                    }
                }
            }

            if (!hasUnsupportedType) {

                var attachments = arrayListOf<KIOAttachment>()

                for (i in files) {
                    attachments.add(KIOAttachment(document = i))
                }
                completeListener?.invoke(attachments)
            }
        }

        // Open the file picker with the default options
        storageHelper.openFilePicker()
    }

    private fun attachFile(type: KIOFileType) {
        mFragment?.let { fragment ->
            val activity = fragment.activity
            // Without an activity or storage permission the method returns silently, and the
            // listener is never invoked.
            if (activity == null || !Extensions.hasStoragePermissions(activity)) {
                return
            }

            // The defaults are one item from the image gallery. Photo raises the limit to 10,
            // Video keeps a limit of 1, and other types fall back to images with a limit of 1.
            var maxLimit = 1
            var galleryMode = UwMediaPicker.GalleryMode.ImageGallery
            when (type) {
                KIOFileType.Photo -> {
                    maxLimit = 10
                    galleryMode = UwMediaPicker.GalleryMode.ImageGallery
                }
                KIOFileType.Video -> {
                    galleryMode = UwMediaPicker.GalleryMode.VideoGallery
                }
                else -> {
                    galleryMode = UwMediaPicker.GalleryMode.ImageGallery
                }
            }

            UwMediaPicker.with(fragment)
                .setGalleryMode(mode = galleryMode)
                .setMaxSelectableMediaCount(maxLimit = maxLimit)
                .enableVideoCompression(true)
                .setCompressionQuality(85)
                .launch { mediaObjects ->
                    var attachments = arrayListOf<KIOAttachment>()

                    // A null result still calls the listener, with an empty list.
                    mediaObjects?.let {media ->

                        for (i in media) {
                            attachments.add(KIOAttachment(miMedia = i))
                        }
                    }

                    completeListener?.invoke(attachments)
                }
        }


    }


    private fun isSupportedDocumentFile(context: Context, uri: Uri): Boolean {
        // Lowercasing lets a type such as "APPLICATION/PDF" match the checks below.
        val mimeType = context.contentResolver.getType(uri)?.toLowerCase()
        if (mimeType == null) {
            return false  // Unsupported type
        }

        // PDF is matched by prefix, so a type carrying parameters after "application/pdf" still
        // passes. The XLS and XLSX types must match exactly.
        if (mimeType.startsWith("application/pdf") || mimeType == "application/vnd.ms-excel" || mimeType == "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") {
            return true  // Supported type
        }

        return false  // Unsupported type
    }

    private fun upsupportedTypeAlert() {
        mFragment?.let {
            it.activity?.let {a->
                Extensions.showAlert(
                    a,
                    "Upsupporter Type",
                    "You can select only PDF, XLS, XLSX files.",
                    "Ok"
                ) { dialog, _ ->
                    dialog.dismiss()
                }
            }
        }

    }

    companion object{
        fun playVideo(videoUrl: String, context: Context) {
            val intent = Intent(context, PlayerActivity::class.java)
            intent.putExtra(
                "VideoURL", videoUrl.replace("http://", "https://")
            )
            context.startActivity(intent)
        }

        fun sharePhoto(
            url: String,
            context: Context
            ) {

            // Loading is asynchronous, and only onResourceReady is overridden, so nothing is
            // shared if the image fails to load.
            Glide.with(context)
                .asBitmap()
                .load(ApiHelper().getUrlWithHeaders(url))
                .into(object : SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        val share = Intent(Intent.ACTION_SEND)
                        share.putExtra(Intent.EXTRA_TEXT, "Hey view/download this image")

                        // insertImage stores the bitmap in the shared image collection and returns
                        // its URI string, or null. With a null result the exception from the code
                        // below is caught and logged, and no share starts.
                        val imagePath = MediaStore.Images.Media.insertImage(context.contentResolver, resource, "", null)
                        try {
                            val imageUri = Uri.parse(imagePath)
                            share.putExtra(Intent.EXTRA_STREAM, imageUri)
                            share.setType("image/*")
                            context.startActivity(share)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })

        }

        fun savePhoto(context: Context, url: String) {

            Glide.with(context)
                .asBitmap()
                .load(ApiHelper().getUrlWithHeaders(url))
                .into(object : SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        // shareFile is false, so the image is saved without opening a share
                        // chooser.
                        BitmapUtils(context).saveBitmapToGallery(resource, false)
                    }
                })
        }
    }

    fun playVideo(videoUrl: String) {
        mFragment?.let {
            it.context?.let {context ->
                playVideo(videoUrl, context)
            }
        }
    }

    fun openDoc(
        fileUrl: String,
        title: String = ""
        ) {
        mFragment?.let {
            it.context?.let {context ->
                Extensions.getActivity(context)?.let {activity->
                    Extensions.openDoc(activity, fileUrl, title)
                }

            }
        }
    }



}
