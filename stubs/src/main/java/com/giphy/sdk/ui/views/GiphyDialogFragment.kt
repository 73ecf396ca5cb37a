// Stand-in for the Giphy SDK's GiphyDialogFragment (not served by any registry; Giphy is a hosted
// service): a dialog that says GIFs can't be searched here, and reports its dismissal.
package com.giphy.sdk.ui.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings

class GiphyDialogFragment : DialogFragment() {
    var gifSelectionListener: GifSelectionListener? = null
    var settings = GPHSettings()
        private set

    /**
     * Shows only fixed text, not Giphy's search grid, so nothing here calls onGifSelected or
     * didSearchTerm.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            text = "GIPHY search is not available"
            setPadding(48, 48, 48, 48)
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports the first configured type, as no tab can be picked here.
        gifSelectionListener?.onDismissed(settings.mediaTypeConfig.first())
    }

    interface GifSelectionListener {
        fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType)
        fun onDismissed(selectedContentType: GPHContentType)
        fun didSearchTerm(term: String)
    }

    companion object {
        fun newInstance(settings: GPHSettings): GiphyDialogFragment =
            GiphyDialogFragment().also { it.settings = settings }
    }
}
