/*
 * Scans a barcode with a ZXing camera view and turns the decoded text into a food entry. Each
 * result is checked against three food lists read from saved JSON when the view is created: local
 * first, then recent, then own foods. Only if none has that barcode is the server asked. The match
 * is appended to the saved local list and handed to a navigation step. Camera id, flash,
 * auto-focus and chosen formats live in fields that are restored from the saved-state bundle and
 * applied in onResume or when a camera is picked; onPause stops the camera and closes open
 * dialogs.
 */
package com.valterel.kahunas.diet.scanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.valterel.kahunas.R
import com.valterel.kahunas.diet.dietPlan.dialogs.CameraSelectorDialogFragment
import com.valterel.kahunas.diet.dietPlan.dialogs.FormatSelectorDialogFragment
import com.valterel.kahunas.diet.dietPlan.dialogs.MessageDialogFragment
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView

class ScannerFragment : Fragment(), MessageDialogFragment.MessageDialogListener,
    ZXingScannerView.ResultHandler, FormatSelectorDialogFragment.FormatSelectorDialogListener,
    CameraSelectorDialogFragment.CameraSelectorDialogListener {

    companion object {
        const val SCAN_RESULT = "SCAN_RESULT"
        private const val FLASH_STATE = "FLASH_STATE"
        private const val AUTO_FOCUS_STATE = "AUTO_FOCUS_STATE"
        private const val SELECTED_FORMATS = "SELECTED_FORMATS"
        private const val CAMERA_ID = "CAMERA_ID"
    }

    /**
     * Created in onCreateView and returned as the whole fragment view; every other use goes
     * through ?. so calls made without a view do nothing.
     */
    private var mScannerView: ZXingScannerView? = null


    private var mFlash: Boolean = false
    private var mAutoFocus: Boolean = false
    /**
     * Indices into ZXingScannerView.ALL_FORMATS; null or empty means every format, which
     * setupFormats writes back as a full index list.
     */
    private var mSelectedIndices: ArrayList<Int>? = null
    /**
     * -1 is passed to startCamera as is until onCameraSelected stores a chosen id.
     */
    private var mCameraId: Int = -1


    /**
     * Filled only from saved JSON; stays null when nothing is saved or parsing fails, and
     * handleResult then skips that list.
     */
    private var listRecentFoods: ArrayList<KIODietFood>? = null
    private var listMyFoods: ArrayList<KIODietFood>? = null
    private var listLocalFoods: ArrayList<KIODietFood>? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Programmatically initialize the scanner view
        mScannerView = ZXingScannerView(activity)
        if (savedInstanceState != null) {
            mFlash = savedInstanceState.getBoolean(FLASH_STATE, false)
            // Auto-focus defaults to on, both for a missing key and a fresh start, while flash
            // defaults to off.
            mAutoFocus = savedInstanceState.getBoolean(AUTO_FOCUS_STATE, true)
            mSelectedIndices = savedInstanceState.getIntegerArrayList(SELECTED_FORMATS)
            mCameraId = savedInstanceState.getInt(CAMERA_ID, -1)
        } else {
            mFlash = false
            mAutoFocus = true
            mSelectedIndices = null
            mCameraId = -1
        }
        // The caches are read once per view creation, so foods saved by scans during this view do
        // not show up in listLocalFoods until the view is created again.
        loadCachedRecent()
        loadCachedMyFoods()
        loadCachedLocalFoods()
        // Must run after mSelectedIndices is restored above, since it builds the format list from
        // it.
        setupFormats()
        return mScannerView!!
    }

    override fun onResume() {
        super.onResume()
        // The handler and settings are set on each resume because onPause stopped the camera.
        mScannerView?.setResultHandler(this)
        mScannerView?.startCamera(mCameraId)
        mScannerView?.setFlash(mFlash)
        mScannerView?.setAutoFocus(mAutoFocus)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(FLASH_STATE, mFlash)
        outState.putBoolean(AUTO_FOCUS_STATE, mAutoFocus)
        outState.putIntegerArrayList(SELECTED_FORMATS, mSelectedIndices)
        outState.putInt(CAMERA_ID, mCameraId)
    }


    override fun onDestroy() {
        super.onDestroy()
        mScannerView?.stopCamera()
    }

    override fun handleResult(rawResult: Result) {
        val search = rawResult.text
        // The first match wins, in the order local, recent, own foods; return inside these inline
        // forEach lambdas leaves handleResult itself. A match from the local list is appended to
        // the saved local list again, so that list can hold the same food more than once.
        listLocalFoods?.forEach{ food ->
            if (food.barcode != null && food.barcode == search) {
                // Food found in local foods
                saveLocalFoods(list = null, food = food)
                foodFound(food)
                return
            }
        }
        listRecentFoods?.forEach{ food ->
            if (food.barcode != null && food.barcode == search) {
                // Food found in recent foods
                saveLocalFoods(list = null, food = food)
                foodFound(food)
                return
            }
        }
        listMyFoods?.forEach{ food ->
            if (food.barcode != null && food.barcode == search) {
                // Food found in my foods
                saveLocalFoods(list = null, food = food)
                foodFound(food)
                return
            }
        }
        // Reached only when no cached list matched; search!! throws if the decoded text is null.
        ApiClient.foodSearch(search!!, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    val data: JsonElement? = response?.data
                    // data must be a JSON array of foods; a missing or non-array payload ends in
                    // an exception, which the catch below treats as nothing found.
                    val responseArray = Gson().fromJson(data?.asJsonArray, Array<KIODietFood>::class.java).toList()
                    val foodsList = ArrayList(responseArray)
                    // Save local foods
                    saveLocalFoods(list = foodsList, food = null)
                    if (foodsList.isEmpty()) {
                        noFoodFound(search)
                    } else {
                        foodFound(foodsList.first())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    noFoodFound(search)
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                val msg = message ?: ""
                // Any failure message containing "found", in any case (e.g. "Not found"), is
                // treated as an empty result and offers food creation; other failures only show
                // the message.
                if (msg.contains("found", true)) {
                    noFoodFound(search)
                    return
                }
                activity?.let { it.showFailureMessage(message) }
            }
        })
    }

    /**
     * Both buttons first navigate up off the scanner; "Create Food" then opens createFoodFragment
     * with the scanned code under "barcode".
     */
    fun noFoodFound(barcode: String) {
        // Open alert
        context?.getActivity()?.showAlert(
            title = "Nothing found",
            message = "Please add food details",
            positiveTitle = "Create Food",
            positiveCallback = { dialog, which ->
                dialog.dismiss()
                context?.getActivity()?.topNavController()?.navigateUp()
                val bundle = Bundle()
                bundle.putString("barcode", barcode)
                context?.getActivity()?.topNavController()?.navigateTo(R.id.createFoodFragment, bundle)
            },
            negativeTitle = "Cancel",
            negativeCallback = { dialog, which ->
                dialog.dismiss()
                context?.getActivity()?.topNavController()?.navigateUp()
            }
        )
    }

    fun foodFound(food: KIODietFood) {
        // Coach path: taken only when the current user is a coach and the arguments contain
        // "destination". The food goes as JSON to editFoodFragment with position and destination
        // copied over; these become -1 only when there are no arguments, since getInt returns 0
        // for a missing key.
        if (DataManager.shared.getCurrentUser()?.isCoach == true && this.arguments?.containsKey("destination") == true) {
            val bundle = Bundle()
            bundle.putString("food", Gson().toJson(food))
            bundle.putInt("position", this.arguments?.getInt("position") ?: -1)
            bundle.putInt("destination", this.arguments?.getInt("destination") ?: -1)
            context?.getActivity()?.topNavController()?.navigateUp()
            context?.getActivity()?.topNavController()?.navigateTo(R.id.editFoodFragment, bundle)
            return
        }
        // Otherwise the food goes to addFoodFragment with selectedMealPosition copied over, or 0
        // when there are no arguments.
        val bundle = Bundle()
        bundle.putString("food", Gson().toJson(food))
        bundle.putInt("selectedMealPosition", this.arguments?.getInt("selectedMealPosition") ?: 0)
        context?.getActivity()?.topNavController()?.navigateUp()
        context?.getActivity()?.topNavController()?.navigateTo(R.id.addFoodFragment, bundle)
    }

    private fun closeMessageDialog() {
        closeDialog("scan_results")
    }

    private fun closeFormatsDialog() {
        closeDialog("format_selector")
    }

    /**
     * Looks up a dialog by tag in the activity's fragment manager; a missing activity or dialog
     * makes this a no-op.
     */
    private fun closeDialog(dialogName: String) {
        val fragmentManager = activity?.supportFragmentManager
        val fragment = fragmentManager?.findFragmentByTag(dialogName) as DialogFragment?
        fragment?.dismiss()
    }

    /**
     * Resumes the camera preview that the scanner view pauses after delivering a result, with this
     * fragment again as the handler.
     */
    override fun onDialogPositiveClick(dialog: DialogFragment) {
        // Resume the camera
        mScannerView?.resumeCameraPreview(this)
    }

    /**
     * The new selection replaces the old one and is applied at once; an empty list is turned into
     * all formats by setupFormats.
     */
    override fun onFormatsSaved(selectedIndices: ArrayList<Int>) {
        mSelectedIndices = selectedIndices
        setupFormats()
    }

    /**
     * Restarts the camera with the new id and reapplies the stored flash and focus settings.
     */
    override fun onCameraSelected(cameraId: Int) {
        mCameraId = cameraId
        mScannerView?.startCamera(mCameraId)
        mScannerView?.setFlash(mFlash)
        mScannerView?.setAutoFocus(mAutoFocus)
    }

    private fun setupFormats() {
        val formats: MutableList<BarcodeFormat> = ArrayList()
        // Example: with n entries in ALL_FORMATS, null or empty becomes indices 0 to n-1. This is
        // stored back into the field, so onSaveInstanceState saves the full list.
        if (mSelectedIndices == null || mSelectedIndices!!.isEmpty()) {
            mSelectedIndices = ArrayList()
            for (i in ZXingScannerView.ALL_FORMATS.indices) {
                mSelectedIndices?.add(i)
            }
        }
        // Each index must be within ALL_FORMATS or this throws.
        for (index in mSelectedIndices!!) {
            formats.add(ZXingScannerView.ALL_FORMATS[index])
        }
        mScannerView?.setFormats(formats)
    }

    override fun onPause() {
        super.onPause()
        mScannerView?.stopCamera()
        // The dialogs tagged "scan_results" and "format_selector" are dismissed along with
        // stopping the camera.
        closeMessageDialog()
        closeFormatsDialog()
    }

    /**
     * Returns null both when no string is saved under key and when parsing fails, so callers
     * cannot tell the two apart.
     */
    private fun loadCache(key: String): ArrayList<KIODietFood>? {
        DataManager.shared.getSavedString(key)?.let {
            try {
                val foodsArray = Gson().fromJson(it, Array<KIODietFood>::class.java).toList()
                val foodsList = ArrayList(foodsArray)
                return foodsList
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        return null
    }

    /**
     * Reads the saved local list fresh, appends food then list, and writes it all back. The
     * in-memory listLocalFoods is not updated. Example: 2 saved foods plus a server reply of 3
     * gives 5 stored.
     */
    private fun saveLocalFoods(list: ArrayList<KIODietFood>?, food: KIODietFood?) {
        var localFoods = loadCache("foodsLocalArray")
        if (localFoods == null || localFoods.isNullOrEmpty()) {
            localFoods = ArrayList()
        }
        if (food != null) {
            localFoods.add(food)
        }
        if (list != null) {
            localFoods.addAll(list)
        }
        DataManager.shared.saveString(Gson().toJson(localFoods), "foodsLocalArray")
    }

    /**
     * Keeps the field's previous value when the cache is missing or unreadable; this and the next
     * two loaders differ only in key and field.
     */
    private fun loadCachedRecent() {
        val recentArray = loadCache("foodsRecentArray")
        if (recentArray != null) {
            listRecentFoods = recentArray
        }
    }

    private fun loadCachedMyFoods() {
        val recentArray = loadCache("foodsMyArray")
        if (recentArray != null) {
            listMyFoods = recentArray
        }
    }

    private fun loadCachedLocalFoods() {
        val localArray = loadCache("foodsLocalArray")
        if (localArray != null) {
            listLocalFoods = localArray
        }
    }
}
