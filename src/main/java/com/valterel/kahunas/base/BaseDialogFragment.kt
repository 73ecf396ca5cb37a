/*
 * DialogFragment base whose binding comes from the constructor's inflate function in onCreateView
 * and serves as the dialog's view. onDestroyView clears it, so callers see null between view
 * teardown and the next onCreateView.
 */
package com.valterel.kahunas.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<viewBinding : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> viewBinding) : DialogFragment() {

    private var _binding: viewBinding? = null
    val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflate.invoke(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
