/*
 * Holds one photo cell's binding and loads the given photo URL, with the headers ApiHelper adds,
 * into its image view through Glide.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.photos

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valterel.kahunas.databinding.ItemPhotoBinding
import com.valterel.kahunas.supportingFiles.network.ApiHelper

class ProgressPhotosViewHolder(val itemBinding: ItemPhotoBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item: String) {
        // A new ApiHelper is created on every bind.
        val apiHelper = ApiHelper()
        Glide.with(itemView.context).load(apiHelper.getUrlWithHeaders(item))
            .into(itemBinding.imageView)
    }
}
