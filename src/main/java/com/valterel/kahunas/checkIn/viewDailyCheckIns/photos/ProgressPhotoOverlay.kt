/*
 * Transparent overlay drawn over a progress photo, offering save, delete and close controls that
 * pass clicks to callbacks the caller supplies. Callers assign onSaveClick, onDeleteClick and
 * onCloseClick, then call update with the photo being shown. update binds that photo into the save
 * and delete handlers and hides delete for test accounts.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.photos

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ProgressPhotoOverlayBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOProgressPhotosSubListItem

class ProgressPhotoOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ProgressPhotoOverlayBinding

    /**
     * Default no-op lambdas, so clicks before a callback is assigned do nothing.
     */
    var onSaveClick: (KIOProgressPhotosSubListItem) -> Unit = {}
    var onDeleteClick: (KIOProgressPhotosSubListItem) -> Unit = {}
    var onCloseClick: () -> Unit = {}

    init {
        // Inflated with this view as parent, so the binding's root is attached to this view by this
        // call.
        binding = ProgressPhotoOverlayBinding.inflate(LayoutInflater.from(context), this, true)
        this.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Each call replaces all three click listeners, so the handlers act on the photo from the
     * latest call.
     */
    fun update(photo:KIOProgressPhotosSubListItem) {
        // Test accounts cannot delete photos
        val email = DataManager.shared.currentUser?.email
        // Prefix and domain are matched ignoring case. A null email, meaning no signed-in user,
        // keeps the delete button.
        if (email != null && email.lowercase().startsWith("testuser") && email.lowercase().endsWith("@coachapp-test.example"))
            binding.deleteProgressImage.visibility = GONE

        // Icons and close text are forced to white on every call, whatever the theme.
        binding.saveProgressImage.imageTintList = ColorStateList.valueOf(Color.WHITE)
        binding.deleteProgressImage.imageTintList = ColorStateList.valueOf(Color.WHITE)
        binding.closeProgressImage.setTextColor(context.resources.getColor(R.color.white,context.theme))

        binding.saveProgressImage.setOnClickListener {
            this.onSaveClick(photo)
        }

        binding.deleteProgressImage.setOnClickListener {
            this.onDeleteClick(photo)
        }

        binding.closeProgressImage.setOnClickListener {
            this.onCloseClick()
        }
    }
}
