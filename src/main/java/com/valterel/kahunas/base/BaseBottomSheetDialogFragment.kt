/*
 * Bottom sheet base that makes its view binding with the constructor's inflate function in
 * onCreateView and clears it in onDestroyView, so binding is non-null only while the view exists.
 */
package com.valterel.kahunas.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<viewBinding : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> viewBinding) : BottomSheetDialogFragment() {

    private var _binding: viewBinding? = null
    val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment adds the returned root to the container
        // itself.
        _binding = inflate.invoke(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
