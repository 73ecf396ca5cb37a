/*
 * Dialog base that builds its view binding from the given inflate function during onCreate and
 * sets the binding's root as the content view.
 */
package com.valterel.kahunas.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseDialog<viewBinding : ViewBinding>(
    private val context: Context,
    private val inflate: (LayoutInflater) -> viewBinding
) : Dialog(context) {

    private var _binding: viewBinding? = null
    val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater: LayoutInflater = LayoutInflater.from(context)
        _binding = inflate.invoke(inflater)
        // Before onCreate has run, binding reads as null.
        binding?.root?.let { setContentView(it) }
    }
}
