/*
 * Shows a titled block of text that is parsed as HTML, with inline images loaded through
 * GlideImageGetter and clickable links. On view creation it fills the view model from the fragment
 * arguments, then sets the content, the accent tint and the option menu, in that order. For the
 * Cardio section it also wires buttons that navigate to the calendar and to the cardio log. A
 * coach gets an Edit menu item, except on titles containing "Shopping", and that item reopens the
 * same values in the edit screen.
 */
package com.valterel.kahunas.textView

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.TextViewFragmentBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.GlideImageGetter
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

class TextViewFragment :
    BaseFragment<TextViewFragmentBinding>(TextViewFragmentBinding::inflate) {
    private var viewModel: TextViewViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(TextViewViewModel::class.java)
        // Arguments are copied only into empty fields, so a view model kept across a configuration
        // change keeps its values.
        if (viewModel?.text.isNullOrEmpty()) {
            viewModel?.text = arguments?.getString("text") ?: ""
        }

        if (viewModel?.title.isNullOrEmpty()) {
            viewModel?.title = arguments?.getString("title") ?: ""
        }

        // Type and user are read together and only while type is null, so arguments with no
        // Section make both be reread on every view creation.
        if (viewModel?.type == null) {
            viewModel?.type = arguments?.get("type") as? Section
            viewModel?.currentUser =
                Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)
        }

        setData()
        setTheme()
        setOptionButton()
        binding?.headerView?.backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    fun setData() {
        binding?.headerView?.titleTextView?.text = viewModel?.title ?: ""
        // Newlines become <br> before parsing because HTML collapses plain line breaks; for
        // example "a\nb" is shown on two lines.
        val spanned = Html.fromHtml(
            (viewModel?.text ?: "").replace(
                "\n",
                "<br>"
            ), binding?.contentTextView?.let { GlideImageGetter(it, true) }, null
        )
        val spannable = SpannableStringBuilder(spanned)
        // Each link span found in the copy is handed to DataManager together with the builder that
        // is then set as the text.
        val spans = spannable.getSpans(0, spanned.length, URLSpan::class.java)
        for (span in spans) {
            DataManager.shared.makeLinkClickable(spannable, span, context)
        }

        binding?.contentTextView?.text = spannable
        // Without LinkMovementMethod, taps on the link spans would not reach them.
        binding?.contentTextView?.movementMethod = LinkMovementMethod.getInstance()

        // Hidden by default, and shown only for Cardio when the signed-in user is a client.
        binding?.logCardioButton?.visibility = View.GONE
        if (viewModel?.type == Section.Cardio) {
            binding?.workoutLogbookButton?.setOnClickListener {
                val activity = Extensions.getActivity(context ?: return@setOnClickListener)
                    ?: return@setOnClickListener
                val navController = activity.topNavController() ?: return@setOnClickListener
                // When the view model has no user, the user from DataManager is sent instead, as
                // JSON under "user".
                navController.navigateTo(R.id.calendarMainFragment, bundleOf(
                    "user" to Gson().toJson(viewModel?.currentUser
                        ?: DataManager.shared.currentUser)
                ))
            }

            binding?.workoutLogbookButton?.visibility = View.VISIBLE

            binding?.logCardioButton?.setOnClickListener {
                val activity = Extensions.getActivity(context ?: return@setOnClickListener)
                    ?: return@setOnClickListener
                val navController = activity.topNavController() ?: return@setOnClickListener
                navController.navigateTo(R.id.logCardioFragment)
            }
            if (DataManager.shared.currentUser?.isClient() == true) {
                binding?.logCardioButton?.visibility = View.VISIBLE
            }

        } else {
            binding?.logCardioButton?.visibility = View.GONE
        }
    }


    fun setOptionButton() {
        val imageButton = binding?.menuButton
        if (DataManager.shared.currentUser?.isCoach() == true) {
            // Comparing with != true makes a null title count as not containing "Shopping", so the
            // menu is still shown.
            if (viewModel?.title?.contains("Shopping") != true) {
                binding?.menuButton?.visibility = View.VISIBLE
                binding?.menuButton?.setOnClickListener {
                    val popup = PopupMenu(context, it)
                    popup.menu.add(0, 1, 1, "Edit")
                    popup.setOnMenuItemClickListener {
                        editPressed()
                        true
                    }
                    popup.show()
                }
                // The early return keeps the final line from hiding the button that was just
                // shown.
                return
            }
        }
        binding?.menuButton?.visibility = View.GONE
    }

    fun setTheme() {
        // Without an accent color, every view keeps its default tint.
        val color = KIOThemeManager.shared.accentColor() ?: return
        binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(color)
        binding?.menuButton?.imageTintList = ColorStateList.valueOf(color)
        binding?.workoutLogbookButton?.imageTintList = ColorStateList.valueOf(color)
        binding?.contentTextView?.setLinkTextColor(color)
        binding?.logCardioButton?.setBackgroundColor(color)
    }

    private fun editPressed() {
        // A back press is issued before navigating to the edit screen.
        activity?.onBackPressed()
        val activity = Extensions.getActivity(context ?: return) ?: return
        val navController = activity.topNavController() ?: return

        // These keys match the ones read in onViewCreated, so the edit screen gets the same text,
        // title, section and user JSON.
        navController.navigateTo(R.id.editTextFragment, bundleOf(
            "text" to viewModel?.text,
            "title" to viewModel?.title,
            "type" to viewModel?.type,
            "user" to Gson().toJson(viewModel?.currentUser)
        ))
    }
}
