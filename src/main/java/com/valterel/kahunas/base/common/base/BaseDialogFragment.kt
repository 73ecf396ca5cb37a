/*
 * Base for full-screen dialog fragments built on data binding. Subclasses give a layout id and an
 * initialize step. The fragment lifecycle inflates that layout in onCreateView, ties the binding
 * to the view lifecycle and keeps its root as the snackbar anchor. Then onViewCreated runs
 * initialize followed by attachListeners. Errors passed to handleFailure are mapped to string
 * resources and shown through SnackbarUtils against that anchor and the host activity.
 */
package com.valterel.kahunas.base.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.snackbar.SnackBarData
import com.valterel.kahunas.base.snackbar.SnackbarUtils

abstract class BaseDialogFragment<ViewBinding : ViewDataBinding> : DialogFragment() {

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: ViewBinding
    /**
     * Stays null until onCreateView runs, and handleFailure does nothing while it is null.
     */
    var snackView: View? = null

    @LayoutRes
    protected abstract fun layoutResourceId(): Int

    abstract fun initialize()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate because the style must be set before the dialog itself is created.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The false argument leaves attaching the view to the fragment machinery, which adds the
        // returned root itself.
        binding =
            DataBindingUtil.inflate(
                inflater, layoutResourceId(), container, false
            )
        // Using the view lifecycle rather than the fragment's stops bound observers when the view
        // is destroyed, even if the fragment instance survives.
        binding.lifecycleOwner = viewLifecycleOwner
        snackView = binding.root
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize runs before attachListeners, so listeners can rely on anything initialize
        // sets up.
        initialize()
        attachListeners()
    }

    /**
     * Empty by default, so overriding it is optional.
     */
    protected open fun attachListeners() {}

    fun handleFailure(errorEntity: ErrorEntity?) {
        // Failures reported before the view exists are dropped without any message.
        if (snackView == null) return
        // A null errorEntity or any subtype not listed falls to the else branch, for example null
        // shows something_went_wrong.
        when (errorEntity) {
            is ErrorEntity.AuthError -> {
                val errorMsg = getString(R.string.session_timeout_message)
                showErrorSnackbar(errorMsg)
            }

            is ErrorEntity.Forbidden -> {
                val errorMsg = getString(R.string.failure_forbidden)
                showErrorSnackbar(errorMsg)
            }
            is ErrorEntity.InternalServerError -> {
                // Shows the same text as the Forbidden branch.
                val errorMsg = getString(R.string.failure_forbidden)
                showErrorSnackbar(errorMsg)
            }

            is ErrorEntity.BadRequest -> {
                val errorMsg = getString(R.string.failure_bad_request)
                showErrorSnackbar(errorMsg)
            }

            is ErrorEntity.NotFound -> {
                val errorMsg = getString(R.string.failure_not_found)
                showErrorSnackbar(errorMsg)
            }

            is ErrorEntity.AndroidError -> {
                val errorMsg = getString(R.string.failure_android_error)
                showErrorSnackbar(errorMsg)
            }

            is ErrorEntity.UnSupportedMediaType -> {
                val errorMsg = getString(R.string.failure_unsupportedmedia)
                showErrorSnackbar(errorMsg)
            }

            is ErrorEntity.MalFormedJson -> {
                val errorMsg = getString(R.string.failure_malformedJson)
                showErrorSnackbar(errorMsg)
            }

            is ErrorEntity.IllegalStateException -> {
                // IllegalStateException and JsonSyntaxException reuse the malformed JSON text.
                val errorMsg = getString(R.string.failure_malformedJson)
                showErrorSnackbar(errorMsg)
            }

            is ErrorEntity.JsonSyntaxException -> {
                val errorMsg = getString(R.string.failure_malformedJson)
                showErrorSnackbar(errorMsg)
            }

            is ErrorEntity.UniqueConstraintError -> {
                val errorMsg = getString(R.string.failure_unique_constraint)
                showErrorSnackbar(errorMsg)
            }

            is ErrorEntity.ServerError -> {
                val errorMsg = getString(R.string.failure_server_error)
                showErrorSnackbar(errorMsg)
            }

            is ErrorEntity.NetworkConnection -> {
                val errorMsg = getString(R.string.failure_network_connection)
                showErrorSnackbar(errorMsg)
            }

            is ErrorEntity.ApiRateLimitExceeded -> {
                // The only branch that shows the entity's own message instead of a string
                // resource, reached through the smart cast.
                showErrorSnackbar(errorEntity.message)
            }

            else -> {
                val errorMsg = getString(R.string.something_went_wrong)
                showErrorSnackbar(errorMsg)
            }
        }
    }

    // Message type 1 marks an error snackbar
    protected fun showErrorSnackbar(errorMsg: String) {
        showSnackbar(
            SnackBarData(
                errorMsg,
                1
            )
        )
    }

    // Message type 0 marks a success snackbar
    protected fun showSuccessSnackbar(errorMsg: String) {
        showSnackbar(
            SnackBarData(
                errorMsg,
                0
            )
        )
    }

    private fun showSnackbar(snackBarData: SnackBarData) {
        // A messageType of -1 means no message; the two helpers above pass only 1 or 0.
        if (snackBarData.messageType != -1) {
            // activity is nullable here and is passed as it is when the fragment is detached.
            SnackbarUtils.showSnackbar(
                snackView, snackBarData, activity
            )
        }
    }
}
