/*
 * Holds a snapshot of check-ins and binds each one to an inflated row; every update redraws all
 * rows. A tap on a row serialises the whole check-in to JSON. It then passes it under checkIn to
 * the viewer destination on the activity's top navigation controller.
 */
package com.valterel.kahunas.checkIn.checkIns

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ItemCheckInBinding
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson

/**
 * Rows of sent check-ins (who, which form, when, completed or not); a tap opens the check-in
 * viewer on that one.
 */
class CheckInsAdapter : RecyclerView.Adapter<CheckInsAdapter.CheckInViewHolder>() {

    private var items: List<KIOCheckIn> = emptyList()

    fun updateItems(array: List<KIOCheckIn>?) {
        // Copies the list, so later changes to the caller's list do not alter the rows until the
        // next update; null clears all rows.
        items = array?.toList().orEmpty()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CheckInViewHolder(ItemCheckInBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CheckInViewHolder, position: Int) {
        val checkIn = items[position]
        val binding = holder.binding
        binding.titleTextView.text = checkIn.checkin_name.orEmpty()
        binding.userNameTextView.text = checkIn.username.orEmpty()
        binding.dayTextView.text = checkIn.checkin_day_utc.orEmpty()
        // date_utc is unix time, converted to local time and formatted with dateFormat_d_MMM_yyyy.
        // A missing timestamp leaves the text empty.
        binding.dateTextView.text = checkIn.date_utc?.let {
            DateTimeUtils.formatDateTime(DateTimeUtils.convertUnixTimestampToLocalDateTime(it), DateTimeUtils.dateFormat_d_MMM_yyyy)
        }.orEmpty()
        // is_completed is compared as the string "1" and is_cycle as the number 1; any other value
        // hides the label.
        binding.completedTextView.visibility = if (checkIn.is_completed == "1") View.VISIBLE else View.GONE
        binding.menstrualCycleTextView.visibility = if (checkIn.is_cycle == 1) View.VISIBLE else View.GONE
        Glide.with(binding.avatarImageView).load(ApiHelper().getUrlWithHeaders(checkIn.profile)).into(binding.avatarImageView)
        binding.root.setOnClickListener { view ->
            val args = android.os.Bundle().apply { putString("checkIn", Gson().toJson(checkIn)) }
            // If the view's context has no activity, or the activity has no top controller, the
            // tap does nothing.
            view.context.getActivity()?.topNavController()?.navigateTo(R.id.viewCheckInContainerFragment, args)
        }
    }

    override fun getItemCount(): Int = items.size

    class CheckInViewHolder(val binding: ItemCheckInBinding) : RecyclerView.ViewHolder(binding.root)
}
