/*
 * Gets a fragment-scoped view model, sets up the header for use as a tab, and then constructs
 * CheckInsProvider with this fragment and the view model.
 */
package com.valterel.kahunas.checkIn.checkIns

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentClientCheckInsBinding

/**
 * The coach's Check-ins tab: every client's submitted check-ins, newest pages appended on scroll.
 */
class CheckInsFragment : BaseFragment<FragmentClientCheckInsBinding>(FragmentClientCheckInsBinding::inflate) {

    private lateinit var viewModel: CheckInsViewModel
    var provider: CheckInsProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the provider gets the same instance for as long as the
        // fragment lives.
        viewModel = ViewModelProvider(this).get(CheckInsViewModel::class.java)
        // A tab has nowhere to go back to.
        binding?.headerView?.backButton?.visibility = View.GONE
        binding?.headerView?.titleTextView?.setText(R.string.check_ins)
        // Created last, after viewModel is assigned and the header is set, because the provider
        // receives both the fragment and the view model.
        provider = CheckInsProvider(this, viewModel)
    }
}
