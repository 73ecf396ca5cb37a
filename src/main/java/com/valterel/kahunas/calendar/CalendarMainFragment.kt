/*
 * Sets up the calendar screen once its view exists, reading launch arguments before passing the
 * fragment and its view model to a provider.
 */
package com.valterel.kahunas.calendar

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.CalendarMainFragmentBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.gson.Gson

class CalendarMainFragment : BaseFragment<CalendarMainFragmentBinding>(CalendarMainFragmentBinding::inflate) {
    var provider: CalendarMainProvider? = null
    lateinit var viewModel: CalendarMainViewModel
    var selectedUser: KIOUser? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[CalendarMainViewModel::class.java]

        arguments?.let {
            // The back button shows unless the arguments set disableBack to true, and a missing
            // key counts as false.
            binding?.headerView?.backButton?.isVisible = !it.getBoolean("disableBack", false)

            val context = requireContext()
            viewModel.setTimeFormat(context)

            if (it.containsKey("user")) {
                // The user arrives as a JSON string, and without that key selectedUser stays null.
                selectedUser = Gson().fromJson(it.getString("user"), KIOUser::class.java)
            }
        }

        // Built last, so the view model and any selected user are already set when the provider
        // gets them.
        provider = CalendarMainProvider(this, viewModel)
    }

}
