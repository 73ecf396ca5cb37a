/*
 * Shows a document given by URL, either in the embedded PDF view or, for DOC and DOCX, by handing
 * the file path back to the previous screen. docUrl and title come from the fragment arguments
 * into the view model, and getFileType sets documentType from the URL, which loadPdf then uses for
 * both the file name and the dispatch. Files are cached in a subfolder of the cache directory
 * named by the URL's hash. A readable cached file is used at once; otherwise OkHttp downloads it
 * on a background thread into a ".part" file that is renamed on success. All view updates after a
 * download are posted back to the main looper, and the inProgress flag stops a second loadPdf from
 * starting while one is running.
 */
package com.valterel.kahunas.textView

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.URLUtil

import androidx.activity.OnBackPressedCallback
import androidx.core.net.toFile
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentPDFViewBinding
import com.valterel.kahunas.extensions.isViewReady
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.getDocumentType
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODocumentType

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.io.copyTo

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class PDFViewFragment :
    BaseFragment<FragmentPDFViewBinding>(FragmentPDFViewBinding::inflate) {

    /**
     * Held in a ViewModel so docUrl, title and documentType outlive a recreation of the fragment's
     * view.
     */
    private var viewModel: TextViewViewModel? = null
    /**
     * Set at the start of loadPdf and cleared when a cached file is handled, or in main-thread
     * callbacks after a download that find the progress bar ready.
     */
    private var inProgress = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(TextViewViewModel::class.java)

        // Arguments only fill fields the view model lacks, so values kept across a configuration
        // change are not overwritten.
        if (viewModel?.docUrl.isNullOrEmpty() == true) {
            viewModel?.docUrl = arguments?.getString("docUrl") ?: ""
        }
        if (viewModel?.title.isNullOrEmpty() == true) {
            viewModel?.title = arguments?.getString("title") ?: ""
        }

        // getFileType has to run before loadPdf, because loadPdf reads documentType.
        getFileType()
        setData()
        loadPdf()
        setTheme()
        setOptionButton()

        binding?.headerView?.backBtn?.setOnClickListener {
            // A non-empty navigateFrom argument finishes the whole hosting activity; otherwise
            // only the top navigation controller pops.
            if ((arguments?.getString("navigateFrom") ?: "").isNotEmpty()) {
                context?.getActivity()?.finish()
            } else {
                context?.getActivity()?.topNavController()?.popBackStack()
            }
        }
        backPress()
    }

    private fun backPress() {
        requireActivity().onBackPressedDispatcher.apply {
            // Tied to viewLifecycleOwner, so the callback is removed with the view, and it repeats
            // the header back button's logic.
            addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if ((arguments?.getString("navigateFrom")
                            ?: "").isNotEmpty()
                    ) {
                        context?.getActivity()?.finish()
                    } else {
                        context?.getActivity()?.topNavController()?.popBackStack()
                    }

                }
            })
        }
    }

    fun setData() {
        binding?.headerView?.headerMainTitle?.text = viewModel?.title ?: ""
    }

    private fun setOptionButton() {
        // The download button stays hidden for PDF documents of this one coach
        if ((viewModel?.docUrl ?: "").contains("pdf") && KIOThemeManager.shared.coachId == "f20f4211-a338-4b11-bc4d-df9deabfd5f0") {
            binding?.headerView?.downloadButton?.visibility = View.GONE
            return
        }
        binding?.headerView?.downloadButton?.visibility = View.VISIBLE
        binding?.headerView?.downloadButton?.setOnClickListener {
            try {
                // Passes docUrl to whatever app handles ACTION_VIEW; if none can, the exception is
                // only printed.
                context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel?.docUrl ?: "")))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setTheme() {
        KIOThemeManager.shared.accentColor()?.toInt()
    }

    private fun setPDF(uri: Uri) {
        try {
            // toFile accepts only file-scheme URIs and throws otherwise, which the catch absorbs;
            // both callers build the URI with Uri.fromFile.
            binding?.activityMainPdfView?.fromFile(uri.toFile())?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun loadPdf() {
        if (inProgress) {
            return
        }
        inProgress = true
        // The MIME type only helps guessFileName choose an extension when the URL's last segment
        // lacks one.
        val mime = when(viewModel?.documentType){
            KIODocumentType.DOC-> "application/doc"
            KIODocumentType.DOCX-> "application/docx"
            else-> "application/pdf"
        }
        val fileName = URLUtil.guessFileName(viewModel?.docUrl ?: "", null,mime);
        // Hashing the URL gives each URL its own folder, so two URLs that end in the same file
        // name do not overwrite each other.
        val docDir = File(context?.cacheDir, (viewModel?.docUrl ?: "").hashCode().toString())
        val pdf = File(docDir, fileName)
        // On a cache hit nothing is fetched and no spinner appears.
        if (pdf.exists() && pdf.canRead()) {
            when(viewModel?.documentType){
                KIODocumentType.PDF->{
                    setPDF(Uri.fromFile(pdf))
                }
                KIODocumentType.DOC,KIODocumentType.DOCX->{
                    runDelayedJobOfTransition(500) {
                        openDocFile(pdf)
                    }
                }
                else->{
                    // For an unknown type the cached file is left unshown and the flag is
                    // released.
                    inProgress = false
                    return
                }
            }
            inProgress = false
            return
        }
        // The spinner is shown only on the download path.
        binding?.progressBar?.visibility = View.VISIBLE
        val client = OkHttpClient.Builder().build()
        val request = Request.Builder()
            .url(viewModel?.docUrl ?: "")
            .build()

        // enqueue delivers the callbacks on an OkHttp worker thread, so every view change below is
        // posted to the main looper.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post {
                    // The flag and the spinner are touched only when isViewReady is true for the
                    // progress bar.
                    if (binding?.progressBar?.isViewReady() == true) {
                        inProgress = false
                        binding?.progressBar?.visibility = View.GONE
                    }
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-2xx status saves nothing and only hides the spinner.
                if (!response.isSuccessful) {
                    Handler(Looper.getMainLooper()).post {
                        if (binding?.progressBar?.isViewReady() == true) {
                            inProgress = false
                            binding?.progressBar?.visibility = View.GONE
                        }
                    }
                } else {
                    val pdf = File(docDir, fileName)
                    // Writing to the ".part" file and renaming it afterwards means the cache check
                    // in loadPdf never treats a half-written download as complete.
                    val part = File(docDir, "$fileName.part")
                    try {
                        // The folder may not exist on a first download, so it is created before
                        // the output stream opens.
                        docDir.mkdirs()
                        val deliveryResponse = response.body!!
                        val stream = BufferedInputStream(deliveryResponse.byteStream())
                        val out = FileOutputStream(part)
                        stream.copyTo(out)
                        out.flush()
                        out.close()
                        stream.close()
                        deliveryResponse.close()
                        // renameTo signals failure by returning false, so that result is turned
                        // into an exception and handled like a write error.
                        if (!part.renameTo(pdf)) {
                            throw IOException("Could not move the downloaded file into place")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The partial file is removed so that the next attempt starts from
                        // nothing.
                        part.delete()
                        Handler(Looper.getMainLooper()).post {
                            if (binding?.progressBar?.isViewReady() == true) {
                                inProgress = false
                                binding?.progressBar?.visibility = View.GONE
                            }
                        }
                        return
                    }
                    Handler(Looper.getMainLooper()).post {
                        if (binding?.progressBar?.isViewReady() == true) {
                            // This dispatch matches the cache-hit branch, but here openDocFile is
                            // called directly.
                            when(viewModel?.documentType){
                                KIODocumentType.PDF->{
                                    setPDF(Uri.fromFile(pdf))
                                }
                                KIODocumentType.DOC,KIODocumentType.DOCX->{
                                    openDocFile(pdf)
                                }
                                else->{}
                            }
                            inProgress = false
                            try {
                                binding?.progressBar?.visibility = View.GONE
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        })
    }

    private fun getFileType() {
        // The type is taken from the URL text alone, and a missing URL counts as an empty string.
        viewModel?.documentType= (viewModel?.docUrl ?: "").getDocumentType()
    }

    // Hands the downloaded file path back to the previous screen and leaves
    private fun openDocFile(file: File) {
        // Stores the path under RESULT_FROM_PDF_FRAGMENT on the previous back-stack entry for that
        // screen to read. If there is no previous entry, nothing is stored, but the pop still
        // runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("RESULT_FROM_PDF_FRAGMENT",file.path)
        findNavController().popBackStack()
    }
}
