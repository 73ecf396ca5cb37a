/*
 * Base fragment that inflates a data-binding layout, ties it to a view model typed by state and
 * action, and gives subclasses shared UI helpers: dialogs, snackbars, a touch-blocking progress
 * dialog, debounced input and delayed jobs. The lifecycle fixes the call order. onCreate starts
 * collecting view state, onCreateView inflates the binding and creates the delayed-task handler,
 * and onViewCreated runs the subclass's initialize and then attachListeners, which routes
 * view-model errors to handleFailure. handleFailure and the support alert share lastError and
 * isDialogVisible so one error cannot stack alerts. Delayed jobs stay in a list until removed one
 * at a time or all together in onStop.
 */
package com.valterel.kahunas.base.common.base

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valterel.kahunas.R
import com.valterel.kahunas.base.KahunasConstants
import com.valterel.kahunas.base.KahunasProgressDialog
import com.valterel.kahunas.base.KahunasRunnable
import com.valterel.kahunas.base.common.dialog.DialogSheet
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.extension.fault
import com.valterel.kahunas.base.mvi.ViewAction
import com.valterel.kahunas.base.mvi.ViewState
import com.valterel.kahunas.base.snackbar.SnackBarData
import com.valterel.kahunas.base.snackbar.SnackbarUtils
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOSceneDelegate
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.timerx.KIOUpdareManager
import io.getstream.chat.android.client.ChatClient
import io.gleap.Gleap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseFragment<ViewBinding : ViewDataBinding, STATE : ViewState, ACTION : ViewAction> : Fragment() {
    /**
     * A single progress dialog instance that every show and dismiss call reuses.
     */
    private val progressDialog = KahunasProgressDialog()
    /**
     * Jobs currently posted to delayedTaskHandler, kept so they can be cancelled singly or all
     * together.
     */
    private val runnable = arrayListOf<KahunasRunnable>()
    /**
     * Created in onCreateView. The removal methods check isInitialized, so they do nothing before
     * the view exists.
     */
    private lateinit var delayedTaskHandler: Handler
    private var errorDialog: DialogSheet? = null
    private var noteDialog: DialogSheet? = null
    /**
     * Set by handleErrorWithActions on every error. It is cleared after logout and when the
     * support alert is dismissed.
     */
    internal var lastError: ErrorEntity? = null
    internal var isDialogVisible = false
    /**
     * Anchor view for snackbars, set to the binding root in onCreateView and null before that.
     */
    protected var snackBarView: View? = null
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewBinding
        protected set
    abstract val viewModel: BaseViewModel<STATE, ACTION>

    @LayoutRes
    protected abstract fun layoutResourceId(): Int

    abstract fun initialize(savedInstanceState: Bundle?)
    abstract fun handleState(state: STATE)

    /**
     * repeatOnLifecycle runs the closure each time the fragment's own lifecycle (not
     * viewLifecycleOwner) reaches STARTED and cancels it when the lifecycle drops below STARTED.
     * Because this is called from onCreate, there is one collector per fragment instance.
     */
    private fun listenViewState() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, BaseFragmentListenViewStateClosure1x1(this@BaseFragment))
        }
    }

    /**
     * Forwards the action unchanged and returns whatever the view model's dispatch returns.
     */
    fun dispatchIntent(action: ACTION) = viewModel.dispatch(action)


    fun dispatchCurrentState() {
        viewModel.dispatchCurrentState()
    }

    fun hideKeyboard() {
        activity?.apply {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Check if no view has focus:
            val view = currentFocus ?: View(this)
            // Flag 0 requests no extra hide options.
            inputMethodManager.hideSoftInputFromWindow(
                view.windowToken, 0
            )
        }

    }

    /**
     * Uses the window token of this fragment's root view. requireView throws if the view has not
     * been created or has been destroyed.
     */
    fun hideKeyboard(viewPassed: View?) {
        activity?.apply {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = viewPassed ?: View(this)
                inputMethodManager.hideSoftInputFromWindow(
                    requireView().windowToken,
                    0
                )
        }


    }


    /**
     * [showErrorDialog] is shown when any error happens with only positive button. If you want to have two buttons with call back function
     * you should use [showNoteDialog]
     */
    protected fun showErrorDialog(title: String, msg: String) {
        // Each call replaces errorDialog with a new sheet, so onPause only dismisses the most
        // recent one.
        errorDialog = DialogSheet(requireContext())
        errorDialog?.apply {
            setTitle(title)
            setMessage(msg)
            setCancelable(false)
            setButtonsColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.newColorPrimary
                )
            )
            setPositiveButton(R.string.ok_title, BaseFragmentShowErrorDialogClosure1x1(this))
            show()
        }
    }

    /**
     * Shares the errorDialog field with showErrorDialog but tints its buttons with the light
     * primary color.
     */
    protected fun showMessageDialog(title: String, msg: String, positiveClickListener: () -> Unit) {
        errorDialog = DialogSheet(requireContext())
        errorDialog?.apply {
            setTitle(title)
            setMessage(msg)
            setCancelable(false)
            setButtonsColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.newColorPrimaryLight
                )
            )
            setPositiveButton(R.string.ok_title, BaseFragmentShowMessageDialogClosure1x1(positiveClickListener, this))
            show()
        }
    }

    /**
     * [showNoteDialog] is shown with a positive and a negative button.
     * [negativeClickListener] is by defualt empty. If you want to make sure to handle it you should pass the function to it
     */
    protected fun showNoteDialog(
        title: String,
        msg: String,
        @StringRes positiveMsgRes: Int,
        @StringRes negativeMsgRes: Int,
        positiveClickListener: () -> Unit,
        negativeClickListener: () -> Unit = BaseFragmentShowNoteDialogClosure
    ) {
        // Tracked separately from errorDialog, so onPause can dismiss both a note sheet and an
        // error sheet.
        noteDialog = DialogSheet(requireContext())
        noteDialog?.apply {
            setTitle(title)
            setMessage(msg)
            setCancelable(false)
            setButtonsColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.newColorPrimary
                )
            )
            // The positive closure receives the sheet itself as well as the listener. The negative
            // closure receives only the listener.
            setPositiveButton(positiveMsgRes, BaseFragmentShowNoteDialogClosure2x1(positiveClickListener, this))
            setNegativeButton(negativeMsgRes, BaseFragmentShowNoteDialogClosure2x2(negativeClickListener))
            show()
        }
    }

    protected fun debounce(
        waitMs: Long = 300L,
        coroutineScope: CoroutineScope,
        destinationFunction: (String) -> Unit
    ): (String) -> Unit {
        // Each debounce call creates its own job holder, so separately debounced functions never
        // share pending work. Calls to the same returned function share this holder.
        val debounceJob = AtomicReference<Job?>(null)
        return BaseFragmentDebounceClosure(debounceJob, coroutineScope, waitMs, destinationFunction)
    }


    /**
     * To show progress dialog inside the screen.
     */
    protected fun showProgress(
        showProgress: Boolean,
        progressDialogMessage: String = getString(R.string.please_wait)
    ) {
        // Set on every call, whether showing or hiding.
        progressDialog.isCancelable = true
        if (showProgress) {
            progressDialog.setMessage(progressDialogMessage)
            progressDialog.show(requireFragmentManager(), "progressDialog")
        } else {
            // Any exception from dismiss is swallowed, so hiding the progress dialog never throws
            // to the caller.
            try {
                progressDialog.dismiss()
            } catch (exception: Exception) {
            }
        }

        // While progress is shown, the whole activity window ignores touches. Passing false clears
        // the flag again.
        if (showProgress) {
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Dismisses only when the dialog is visible, but clears the touch-blocking flag either way.
     * onPause calls this inside a try block.
     */
    private fun hideProgressDialog() {
        if (progressDialog.isVisible) progressDialog.dismiss()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    protected fun getSnackBarData(msg: String, type: Int): SnackBarData {
        return SnackBarData(msg, type)
    }

    protected fun showSnackbar(snackBarData: SnackBarData) {
        // A messageType of -1 suppresses the snackbar. The helpers below use 1 for errors and 0
        // for successes.
        if (snackBarData.messageType != -1)
            SnackbarUtils.showSnackbar(snackBarView, snackBarData, activity)
    }

    protected fun showErrorSnackbar(errorMsg: String) {
        showSnackbar(SnackBarData(errorMsg, 1))
    }

    protected fun showSuccessSnackbar(successMessage: String) {
        showSnackbar(SnackBarData(successMessage, 0))
    }

    fun launchOnLifecycleScope(execute: suspend () -> Unit) {
        // Runs on the view lifecycle's scope, so the block is cancelled when the view is
        // destroyed. viewLifecycleOwner throws if there is no view yet.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated(BaseFragmentLaunchOnLifecycleScopeClosure(execute))
    }

    /**
     * Subclasses may add listeners, but an override that skips super loses error routing to
     * handleFailure.
     */
    protected open fun attachListeners() {
        this.fault(viewModel.errorEntity, ::handleFailure)
    }


    /**
     * Helper method for handling error.
     *
     * @param [overrideAlertDialogCallBack] the call back we should pass if ew want to handle the alert view task
     */
    open fun handleFailure(error: ErrorEntity?, overrideAlertDialogCallBack: (() -> Unit)? = null) {
        // Duplicate suppression. For example, if ServerIsDown arrives, lastError becomes that
        // error and the support alert sets isDialogVisible to true. A second equal ServerIsDown
        // then returns here. A null error always passes through.
        if (error != null) {
            if (error == lastError && isDialogVisible) {
                return
            }
        }
        // The progress dialog is hidden before any branch runs, so the touch block is lifted even
        // when the error is suppressed later.
        showProgress(false)
        handleErrorWithActions(
            error,
            BaseFragmentHandleFailureClosure(error, this, overrideAlertDialogCallBack)
        )
    }


    private fun handleErrorWithActions(error: ErrorEntity?, handleOtherError: (() -> Unit)? = null) {
        // Recorded before branching, even for null or unmatched errors.
        lastError = error
        when (error) {
            is ErrorEntity.AppUpdateRequired -> {
                KIOUpdareManager.shared.forceToUpdate(requireContext())
            }
            is ErrorEntity.Logout -> {
                logoutAndMoveToLogin()

            }
            is ErrorEntity.ServerIsDown -> {
                showErrorAlertWithSupport(error.message)
            }
            is ErrorEntity.AuthError -> {
               logoutAndMoveToLogin()
            }
            else -> {
                // Also reached when error is null. The fallback comes from handleFailure and
                // carries the error, the fragment and the optional override callback.
                handleOtherError?.invoke()
            }
        }
    }

    private fun logoutAndMoveToLogin() {
        // The chat client is disconnected only when DataManager.useNewChat is set.
        if (DataManager.useNewChat)
            ChatClient.instance().disconnect(true).enqueue()
        DataManager.shared.logoutUser()
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        KIOSceneDelegate.shared.setCurrentActivityFrom(requireActivity() as AppCompatActivity)
        // Cleared so that the next error after logout is not treated as a duplicate.
        lastError = null
    }

    protected fun restart() {
        // The !! throws if the package has no launch intent.
        val intent =
            requireContext().packageManager.getLaunchIntentForPackage(requireContext().packageName)!!
        // Clearing the task makes the relaunched app start on a fresh stack before the current
        // process is killed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        Process.killProcess(Process.myPid())
    }


    /**
     * Open for subclasses. By default it relaunches the app and kills the process.
     */
    open fun refreshToken() {
        restart()
    }


    /**
     * With enableSupport false, only the OK button is added.
     */
    internal fun showErrorAlertWithSupport(message: String, enableSupport: Boolean = true) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())

        // Set the title
        builder.setTitle(KIOThemeManager.shared.appTitle)

        // Set the message
        builder.setMessage(message)

        // Add a positive button for contact support
        if (enableSupport) {
            builder.setPositiveButton(
                getString(R.string.contact_support)
            ) { _, _ ->
                Gleap.getInstance().open()
            }
        }
        // Add a negative button that only closes the dialog
        builder.setNegativeButton(
            getString(R.string.ok_title)
        ) { _, _ ->
        }

        // Make the dialog cancelable
        builder.setCancelable(true)
        // The dismiss listener runs for either button and for cancellation. It resets the state
        // that lets handleFailure show the same error again.
        builder.setOnDismissListener {
            isDialogVisible = false
            lastError = null
        }
        // Create and show the dialog
        isDialogVisible = true
        builder.create().show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before any view exists, since state collection is tied to the fragment lifecycle.
        listenViewState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root itself.
        binding = DataBindingUtil.inflate(inflater, layoutResourceId(), container, false)
        // Lets binding expressions observe data only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        snackBarView = binding.root

        setupDelayedTransition()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize runs before attachListeners, so subclass setup is complete before errors are
        // observed.
        initialize(savedInstanceState)
        attachListeners()
    }


    override fun onPause() {
        super.onPause()
        try {
            hideProgressDialog()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // Only the most recently created note and error sheets are dismissed.
        noteDialog?.dismiss()
        errorDialog?.dismiss()

    }


    override fun onStop() {
        super.onStop()
        // Cancels every pending delayed job so none runs after the fragment stops.
        removeCallBack()
    }

    private fun setupDelayedTransition() {
        delayedTaskHandler = Handler(Looper.getMainLooper())
    }

    internal fun removeRunnable(job: KahunasRunnable) {
        removeCallBack(job)
    }

    fun runDelayedJobOfTransition(
        delayInMilliSec: Long = KahunasConstants.SCREEN_TRSANSITION_MILI_SEC,
        theJob: () -> Unit
    ) {
        // A new runnable is appended, so last() refers to it until the method returns.
        runnable.add(KahunasRunnable())
        runnable.last().apply {
            jobCallBack = theJob
            // The removal closure receives the fragment.
            removeJob = BaseFragmentRunDelayedJobOfTransitionClosure(this@BaseFragment)
        }
        // Posted to a main-looper handler. This throws UninitializedPropertyAccessException if
        // called before onCreateView.
        delayedTaskHandler.postDelayed(runnable.last(), delayInMilliSec)
    }

    private fun removeCallBack(job: KahunasRunnable) {
        // Guard so removal before onCreateView does nothing.
        if (::delayedTaskHandler.isInitialized) {
            delayedTaskHandler.removeCallbacks(job)
            runnable.remove(job)
        }
    }

    private fun removeCallBack() {
        if (::delayedTaskHandler.isInitialized) {
            // Each pending job is removed from the handler first, then the whole list is emptied.
            runnable.forEach {
                delayedTaskHandler.removeCallbacks(it)
            }
            runnable.clear()
        }
    }

}
