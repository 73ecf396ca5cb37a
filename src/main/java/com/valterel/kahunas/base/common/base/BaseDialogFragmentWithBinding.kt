/*
 * Serves as the base for full-screen dialog fragments that inflate a data-binding layout and
 * render states from a view model. onCreateView inflates the subclass's layout and keeps its root
 * as the snackbar anchor. onViewCreated then sets the window animation, starts state collection,
 * and calls initialize and attachListeners, in that order. States from the view model's stateFlow
 * go to handleState, and UI actions go back through dispatchIntent. handleFailure maps each
 * ErrorEntity type to a message shown as an error snackbar.
 */
package com.valterel.kahunas.base.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.mvi.ViewAction
import com.valterel.kahunas.base.mvi.ViewState
import com.valterel.kahunas.base.snackbar.SnackBarData
import com.valterel.kahunas.base.snackbar.SnackbarUtils
import kotlinx.coroutines.launch

abstract class BaseDialogFragmentWithBinding<ViewBinding : ViewDataBinding, STATE : ViewState, ACTION : ViewAction> :
    DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException;
     * subclasses can use it from initialize onward.
     */
    protected lateinit var binding: ViewBinding
    /**
     * Anchor for every snackbar; while it is null, handleFailure shows nothing.
     */
    var snackView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate so that the full-screen theme is in place before the
        // dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.Theme_App_Dialog_FullScreen
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutResourceId(), container, false)
        // Tying the binding to the view lifecycle stops LiveData-driven layout expressions once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        snackView = binding.root
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireDialog throws IllegalStateException if this fragment is used without a dialog.
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        // The fragment is not yet STARTED at this point, so the first state reaches handleState
        // only after initialize and attachListeners have run.
        listenViewState()
        initialize()
        attachListeners()
    }


    private fun listenViewState() {
        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and a fresh collect
            // begins each time it returns, so handleState can receive states again after a
            // restart.
            lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                this@BaseDialogFragmentWithBinding.getViewModel().stateFlow.collect {
                    handleState(it)
                }
            }
        }
    }

    protected abstract fun layoutResourceId(): Int

    abstract fun initialize()

    abstract fun getViewModel(): BaseViewModel<STATE, ACTION>

    abstract fun handleState(state: STATE)

    protected open fun attachListeners() {}

    /**
     * States resulting from the action come back to the subclass through listenViewState and
     * handleState.
     */
    fun dispatchIntent(action: ACTION) {
        getViewModel().dispatch(action)
    }

    fun handleFailure(errorEntity: ErrorEntity?) {
        // A snackbar needs an anchor view, so failures reported before onCreateView are dropped.
        if (snackView == null)
            return
        when (errorEntity) {
            is ErrorEntity.AuthError -> {
                showErrorSnackbar(requireContext().getString(R.string.session_timeout_message))
            }

            is ErrorEntity.Forbidden -> {
                showErrorSnackbar(requireContext().getString(R.string.failure_forbidden))
            }

            is ErrorEntity.InternalServerError -> {
                showErrorSnackbar(requireContext().getString(R.string.failure_forbidden))

            }

            is ErrorEntity.BadRequest -> {
                showErrorSnackbar(requireContext().getString(R.string.failure_bad_request))

            }

            is ErrorEntity.NotFound -> {
                showErrorSnackbar(requireContext().getString(R.string.failure_not_found))

            }

            is ErrorEntity.AndroidError -> {
                showErrorSnackbar(requireContext().getString(R.string.failure_android_error))

            }

            is ErrorEntity.UnSupportedMediaType -> {
                showErrorSnackbar(requireContext().getString(R.string.failure_unsupportedmedia))

            }

            is ErrorEntity.MalFormedJson -> {
                showErrorSnackbar(requireContext().getString(R.string.failure_malformedJson))

            }

            is ErrorEntity.IllegalStateException -> {
                showErrorSnackbar(requireContext().getString(R.string.failure_malformedJson))

            }

            is ErrorEntity.JsonSyntaxException -> {
                showErrorSnackbar(requireContext().getString(R.string.failure_malformedJson))

            }

            is ErrorEntity.UniqueConstraintError -> {
                showErrorSnackbar(requireContext().getString(R.string.failure_unique_constraint))
            }

            is ErrorEntity.ServerError -> {
                showErrorSnackbar(requireContext().getString(R.string.failure_server_error))
            }

            is ErrorEntity.NetworkConnection -> {
                showErrorSnackbar(requireContext().getString(R.string.failure_network_connection))
            }

            is ErrorEntity.ApiRateLimitExceeded -> {
                // Only this branch shows text carried by the error itself instead of a string
                // resource.
                showErrorSnackbar(errorEntity.message)
            }

            else -> {
                // A null errorEntity lands here, as does any ErrorEntity type without its own
                // branch.
                showErrorSnackbar(requireContext().getString(R.string.something_went_wrong))
            }
        }
    }

    /**
     * Error messages are tagged with messageType 1 and success messages with 0, and SnackbarUtils
     * receives that type.
     */
    protected fun showErrorSnackbar(errorMsg: String) {
        showSnackbar(
            SnackBarData(
                message = errorMsg,
                messageType = 1
            )
        )
    }

    protected fun showSuccessSnackbar(errorMsg: String) {
        showSnackbar(
            SnackBarData(
                message = errorMsg,
                messageType = 0
            )
        )
    }

    private fun showSnackbar(snackBarData: SnackBarData) {
        // -1 marks a message that should not be shown
        if (snackBarData.messageType != -1)
            SnackbarUtils.showSnackbar(snackView, snackBarData, activity)
    }

}
