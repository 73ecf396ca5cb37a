/*
 * Hosts the exercise library screen: BaseFragment inflates FragmentVideoLibBinding, and once the
 * view exists the fragment gets its VideoLibViewModel and builds a VideoLibProvider from itself
 * and that model.
 */
package com.valterel.kahunas.videoLib

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentVideoLibBinding

class VideoLibFragment : BaseFragment<FragmentVideoLibBinding>({inflater, container, attachToRoot -> FragmentVideoLibBinding.inflate(inflater, container, attachToRoot)}){

    var provider : VideoLibProvider? = null

    private lateinit var viewModel : VideoLibViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[VideoLibViewModel::class.java]

        // Must come after the viewModel assignment, since reading an unset lateinit throws.
        provider = VideoLibProvider(this, viewModel)

    }

}
