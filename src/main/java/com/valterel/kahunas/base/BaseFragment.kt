/*
 * Fragment base that owns a view binding, a list of delayed jobs and a progress dialog.
 * onCreateView inflates the binding and creates a main-thread Handler. runDelayedJobOfTransition
 * wraps each job in a KahunasRunnable, keeps it in a list, hands it removeRunnable as removeJob,
 * and posts it. onStop cancels every pending job and empties the list, so a delayed job runs only
 * if the fragment is not stopped first. showProgress toggles a non-cancelable child dialog and
 * blocks touches on the host window while the dialog is up.
 */
package com.valterel.kahunas.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.valterel.kahunas.R
import com.google.android.material.snackbar.Snackbar

abstract class BaseFragment<viewBinding : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> viewBinding) :
    Fragment() {

    private var _binding: viewBinding? = null
    val binding get() = _binding
    /**
     * Set only in onCreateView, which is why removal checks isInitialized first.
     */
    private lateinit var delayedTaskHandler: Handler
    val SCREEN_TRSANSITION_MILI_SEC = KahunasConstants.SCREEN_TRSANSITION_MILI_SEC
    private var progressDialog = KahunasProgressDialog()
    /**
     * Pending jobs, kept so onStop can cancel all of them at once.
     */
    private val runnable = ArrayList<KahunasRunnable>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflate.invoke(inflater, container, false)
        setupDelayedTransition()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupDelayedTransition() {
        delayedTaskHandler = Handler(Looper.getMainLooper())
    }

    private fun removeRunnable(runnable: KahunasRunnable) {
        removeCallBack(runnable)
    }

    /**
     * Call only after onCreateView, because postDelayed on the uninitialized lateinit handler
     * throws. The delay defaults to the shared transition constant.
     */
    fun runDelayedJobOfTransition(
        delayInMilliSec: Long = SCREEN_TRSANSITION_MILI_SEC,
        theJob: () -> Unit
    ) {
        runnable.add(KahunasRunnable())
        runnable.last().jobCallBack = theJob
        runnable.last().removeJob = ::removeRunnable
        // The job runs on the main thread after the delay unless a removeCallBack call cancels it
        // first.
        delayedTaskHandler.postDelayed(runnable.last(), delayInMilliSec)
    }

    private fun removeCallBack(runnable: KahunasRunnable) {
        if (::delayedTaskHandler.isInitialized) {
            delayedTaskHandler.removeCallbacks(runnable)
            this.runnable.remove(runnable)
        }
    }

    /**
     * Cancels every queued job, then clears the list; does nothing if no view was ever created.
     */
    private fun removeCallBack() {
        if (::delayedTaskHandler.isInitialized) {
            runnable.forEach {
                delayedTaskHandler.removeCallbacks(it)
            }
            runnable.clear()
        }
    }

    override fun onStop() {
        super.onStop()
        removeCallBack()
    }

    /**
     * A dialog that is already visible and added is not shown again, and the message is set only
     * after show. Any exception is printed and swallowed, so the touch flag may keep its previous
     * state.
     */
    fun showProgress(showProgress: Boolean,progressDialogMessage: String? = null) {
        progressDialog.isCancelable = false
        try {
            if (showProgress) {
                if (!(progressDialog.isVisible && progressDialog.isAdded)) {
                    progressDialog.show(childFragmentManager, "progressDialog")
                    progressDialog.setMessage(progressDialogMessage ?: getString(R.string.please_wait))
                }
            } else {
                progressDialog.dismissAllowingStateLoss()
            }
            // Block touches on the activity while the progress dialog is shown
            if (showProgress) activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            ) else activity?.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
         }
    }

    /**
     * Nothing is shown when binding is null, that is, outside the view's lifetime.
     */
    fun showSnackBar(resId: Int, actionText: String?, action: (Snackbar) -> Unit) {
        binding?.root?.let {
            val snackbar = Snackbar.make(it, requireContext().getString(resId), Snackbar.LENGTH_SHORT)
            snackbar.setAction(actionText) {
                action(snackbar)
            }
            snackbar.show()
        }
    }

    private fun hideProgressDialog() {
        if (progressDialog.isVisible) {
            progressDialog.dismiss()
        }
        activity?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )

    }

}
