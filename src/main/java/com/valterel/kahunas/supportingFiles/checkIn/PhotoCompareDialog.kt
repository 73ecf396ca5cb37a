/*
 * The binding is made when the dialog is constructed, so initPhotosList can run before or after
 * the dialog is shown; both it and onCreate load the photos. Only the first two paths are used,
 * each loaded through ApiHelper's URL into its own view. A missing path leaves its view as it was.
 */
package com.valterel.kahunas.supportingFiles.checkIn

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valterel.kahunas.databinding.DialogPhotoComparisonBinding
import com.valterel.kahunas.supportingFiles.network.ApiHelper

/**
 * Two progress photos side by side, each one zoomable.
 */
class PhotoCompareDialog(context: Context) : Dialog(context) {

    private val binding = DialogPhotoComparisonBinding.inflate(layoutInflater)
    private var photos: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Set after setContentView so the dialog fills the screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.dialogPhotoCompareCloseBtn.setOnClickListener { dismiss() }
        showPhotos()
    }

    fun initPhotosList(selected: List<String>) {
        photos = selected.toList()
        showPhotos()
    }

    private fun showPhotos() {
        listOf(binding.dialogPhotoCompareImage1, binding.dialogPhotoCompareImage2).forEachIndexed { i, imageView ->
            photos.getOrNull(i)?.let { Glide.with(context).load(ApiHelper().getUrlWithHeaders(it)).into(imageView) }
        }
    }
}
