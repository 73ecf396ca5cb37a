/*
 * Hosts the add-exercise screen on the video library layout. Once the view exists, it gets a
 * VideoLibViewModel scoped to this fragment and passes both the fragment and that view model to a
 * new AddExerciseProvider.
 */
package com.valterel.kahunas.logWorkout.addExercise

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentVideoLibBinding
import com.valterel.kahunas.videoLib.VideoLibViewModel

class AddExerciseFragment: BaseFragment<FragmentVideoLibBinding>(FragmentVideoLibBinding::inflate) {

    private lateinit var viewModel: VideoLibViewModel

    var provider: AddExerciseProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(VideoLibViewModel::class.java)
        provider = AddExerciseProvider(this, viewModel = viewModel)
    }
}
