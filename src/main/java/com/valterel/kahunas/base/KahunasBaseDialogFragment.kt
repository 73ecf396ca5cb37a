/*
 * DialogFragment base that uses data binding. Subclasses supply a layout through layoutResourceId,
 * onCreate sets the full-screen dialog style before any view exists, and onCreateView inflates the
 * layout.
 */
package com.valterel.kahunas.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.valterel.kahunas.R

abstract class KahunasBaseDialogFragment<ViewBinding : ViewDataBinding> :
    DialogFragment() {

    /**
     * Reading this before onCreateView throws, because it is lateinit.
     */
    protected lateinit var binding:ViewBinding

     var snackView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutResourceId(), container, false)
        snackView = binding.root
        // Ties observers in the layout to the view's lifecycle rather than the fragment's, so they
        // stop when the view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    @LayoutRes
    protected abstract fun layoutResourceId(): Int

}
