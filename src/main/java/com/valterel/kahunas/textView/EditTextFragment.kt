/*
 * Shows an editor that loads text, a title, a section type and a JSON-encoded user from the
 * fragment arguments into a view model. It displays the text as HTML and tints the controls with
 * the theme accent color. Each view model field is filled only while it is still empty or null, so
 * values the view model already holds survive when the view is recreated. Save sends the edited
 * text for the user's uuid to the notes or cardio endpoint chosen by the section. On success it
 * shows an alert and leaves the screen; on failure it shows the error message.
 */
package com.valterel.kahunas.textView

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentEditTextBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

class EditTextFragment() : BaseFragment<FragmentEditTextBinding>(FragmentEditTextBinding::inflate) {
    private var viewModel: TextViewViewModel? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(TextViewViewModel::class.java)
        viewModel?.let { it ->
            if (it.text.isNullOrEmpty()) {
                it.text = arguments?.get("text") as? String ?: ""
            }
            if (it.title.isNullOrEmpty()) {
                it.title = arguments?.get("title") as? String ?: ""
            }

            // The null type check also decides whether the user is parsed, so the user JSON is
            // decoded only when the type has not been set.
            if (it.type == null) {
                it.type = arguments?.get("type") as? Section
                val gson = Gson()
                val user: KIOUser? =
                    gson.fromJson(arguments?.get("user") as? String, KIOUser::class.java)
                it.currentUser = user
            }
            setData()
            setTheme()

            binding?.headerView?.backButton?.setOnClickListener {
                activity?.onBackPressed()
            }
            binding?.saveButton?.setOnClickListener {
                savePressed()
            }
        }

    }

    fun setData() {
        binding?.headerView?.titleTextView?.text = "Edit ${viewModel?.title ?: ""}"
        // Newlines become br tags before parsing because HTML rendering folds raw newlines into
        // spaces; for example "a\nb" becomes "a<br>b" and shows on two lines.
        binding?.editText?.setText(Html.fromHtml((viewModel?.text ?: "").replace("\n", "<br>") ))
    }

    fun setTheme() {
        val accentColor = KIOThemeManager.shared.accentColor()
        // With no accent color, the back button and save button keep their default colors.
        accentColor?.let { color ->
            binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(color)
            binding?.saveButton?.setTextColor(color)
        }
    }

    fun savePressed() {
        var callBack = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                activity?.let {
                    Extensions.showAlert(
                        it,
                        "",
                        "Saved successfully", "Ok", { dialog, d ->
                            dialog.dismiss()
                            // Pressing Ok closes the dialog and pops the top navigation
                            // controller's back stack, which returns from this screen.
                            context?.let { ctx ->
                                val activity = Extensions.getActivity(ctx)
                                activity?.let {
                                    val controller = Extensions.topNavController(
                                        it
                                    )
                                    controller?.popBackStack()
                                }
                            }
                        }
                    )
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                activity?.let { it1 ->
                    Extensions.showFailureMessage(
                        it1,
                        message
                    )
                }
            }
        }

        // A null user or an empty uuid makes the comparison false, so pressing save then does
        // nothing at all.
        if (viewModel != null && viewModel?.currentUser?.uuid?.isNullOrEmpty() == false) {
            activity?.let { Extensions.closeSoftKeyboard(it, binding?.editText) }
            // Only the Notes and Cardio sections send a request; any other type just closes the
            // keyboard.
            if (viewModel?.type == Section.Notes) {
                ApiClient.saveNotes(viewModel?.currentUser?.uuid
                    ?:"", binding?.editText?.text.toString(), callBack)
            }
            else if (viewModel?.type == Section.Cardio) {
                ApiClient.saveCardioNotes(viewModel?.currentUser?.uuid
                    ?:"", binding?.editText?.text.toString(), callBack)
            }
        }
    }
}
