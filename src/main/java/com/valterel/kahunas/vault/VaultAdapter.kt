/*
 * Shows vault items in a RecyclerView, filling each row with a title, an icon and an availability
 * line, and turning taps into type-specific actions. init should run first: it supplies the
 * fragment used for navigation and builds the AttachmentsHelper that opens documents and videos.
 * Audio, folder, move and delete actions are handed back through callbacks. updateItems replaces
 * the whole list and redraws every row, and coaches also get a long-press menu that feeds the move
 * and delete callbacks.
 */
package com.valterel.kahunas.vault

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ItemVaultItemBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOVaultItem
import com.valterel.kahunas.supportingFiles.model.KIOVaultType

class VaultAdapter : RecyclerView.Adapter<VaultAdapter.VaultVideoHolder>() {
    /**
     * Owned by the adapter; only updateItems changes it, always by clearing and refilling.
     */
    private val array = ArrayList<KIOVaultItem>()

    var controller: Fragment? = null
    var audioItemCallback: ((KIOVaultItem) -> Unit)? = null
    var openFolderCallback: ((KIOVaultItem) -> Unit)? = null
    /**
     * These two are not set by init; the host assigns them directly. If a callback is null, its
     * menu choice does nothing.
     */
    var moveItemCallback: ((KIOVaultItem) -> Unit)? = null
    var deleteItemCallback: ((KIOVaultItem) -> Unit)? = null

    var attachmentsHelper: AttachmentsHelper? = null

    fun init(
        controller: Fragment?,
        audioItemCallback: ((KIOVaultItem) -> Unit)? = null,
        openFolderCallback: ((KIOVaultItem) -> Unit)? = null
    ) {
        this.controller = controller
        attachmentsHelper = AttachmentsHelper(controller)
        this.audioItemCallback = audioItemCallback
        this.openFolderCallback = openFolderCallback
    }

    /**
     * Using the position as the view type gives every row its own type, so a holder is reused only
     * for the row at the same position.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VaultVideoHolder {
        val binding =
            ItemVaultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VaultVideoHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newArray: ArrayList<KIOVaultItem>?) {
        array.clear()
        // A null list empties the adapter.
        array.addAll(newArray ?: arrayListOf())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VaultVideoHolder, position: Int) {
        val item = array[position]
        holder.bind(item)

        holder.itemView.setOnClickListener {
            // The unavailable path runs only when is_available is explicitly false and
            // available_in_days is not "0". If is_available is null, or days is "0", the item
            // opens.
            if (item.is_available == false && item.available_in_days != "0") {
                showItemUnavailable(item)
            } else {
                openItem(item, controller)
            }
        }

        // The long-press menu is attached only for a signed-in coach.
        if (DataManager.shared.currentUser?.isCoach == true) {
            holder.itemView.setOnLongClickListener {
                val popupMenu = PopupMenu(holder.itemView.context, holder.itemView)
                // Folders get only Delete; the ids 1 and 2 used here are the ones the click
                // handler below matches.
                if (item.type != KIOVaultType.Folder.value) {
                    popupMenu.menu.add(0, 1, 1, "Move to Folder")
                }
                popupMenu.menu.add(0, 2, 2, "Delete")

                popupMenu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        1 -> moveItemCallback?.invoke(item)
                        2 -> deleteItemCallback?.invoke(item)
                    }
                    true
                }

                popupMenu.show()
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }
        }
    }

    private fun openItem(item: KIOVaultItem, controller: Fragment?) {
        // A null controller, or a fragment not attached to a context, leaves activity null, and
        // then articles do not open.
        val activity = controller?.context?.let { Extensions.getActivity(it) }

        // Types that match none of these branches are ignored; documents and videos also need a
        // non-null file.
        if (item.type == KIOVaultType.Article.value) {
            activity?.topNavController()?.navigateTo(
                direction = R.id.textViewFragment,
                bundle = bundleOf(
                    "text" to item.article,
                    "title" to (item.vault_name ?: "")
                )
            )
        } else if (item.type == KIOVaultType.Document.value) {
            item.file?.let {
                attachmentsHelper?.openDoc(fileUrl = it, title = item.vault_name ?: "")
            }
        } else if (item.type == KIOVaultType.Video.value) {
            item.file?.let {
                attachmentsHelper?.playVideo(videoUrl = it)
            }
        } else if (item.type == KIOVaultType.Audio.value) {
            audioItemCallback?.invoke(item)
        } else if (item.type == KIOVaultType.Folder.value) {
            openFolderCallback?.invoke(item)
        }
    }

    fun showItemUnavailable(item: KIOVaultItem) {
    }

    override fun getItemCount(): Int {
        return array.size
    }

    @SuppressLint("SetTextI18n")
    inner class VaultVideoHolder(val binding: ItemVaultItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: KIOVaultItem) {
            binding.titleTextView.text = item.vault_name ?: ""

            binding.iconImage.setImageResource(item.getIcon())

            // For coaches with package info, the first package sets the text: title Gold with an
            // empty available_in gives "Gold: Available". Otherwise, available_in_days "3" gives
            // "Available in 3", and null or empty gives "Available Now".
            if (DataManager.shared.currentUser?.isCoach == true && item.packageInfo?.isNotEmpty() == true) {
                val infoFirst = item.packageInfo?.first()
                val availabilityString =
                    if (infoFirst?.available_in.isNullOrEmpty()) "Available" else infoFirst?.available_in
                binding.dateTextView.text = "${infoFirst?.package_title ?: ""}: $availabilityString"
            } else {
                var rightLbString = "Now"
                if (!item.available_in_days.isNullOrEmpty()) {
                    rightLbString = "in ${item.available_in_days ?: ""}"
                }
                binding.dateTextView.text = "Available $rightLbString"
            }
        }
    }
}
