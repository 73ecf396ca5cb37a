/*
 * Runs a food search by name against the API, lists the results and opens either a food editor or
 * a barcode scanner. `foodsArray` is the list shared by the search and the row-click callback.
 * `loadData` replaces that list and pushes it into the adapter, and a click reads the item at the
 * same position. Both navigations first navigate up on the top navigation controller and then
 * navigate to their target. Each passes `position` -1 and forwards the `destination` argument. A
 * scan result comes back under the `SCAN_RESULT` key of this back stack entry's saved state and is
 * shown as a toast.
 */
package com.valterel.kahunas.coach.editPlan.diet

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentFoodSearchBinding
import com.valterel.kahunas.diet.adapter.DietMacrosAdapter
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.google.gson.Gson

class FoodSearchFragment : BaseFragment<FragmentFoodSearchBinding>
    (FragmentFoodSearchBinding::inflate) {

    /**
     * Replaced wholesale by `loadData` rather than edited in place; the adapter receives each new
     * list at the same moment, so click positions match the list shown.
     */
    var foodsArray: ArrayList<KIODietFood> = ArrayList()
    var adapter: DietMacrosAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The catch swallows any failure, such as an out-of-range position, and only prints it.
        adapter = DietMacrosAdapter { position -> try {
                openFoodEdit(foodsArray[position])}
            catch ( e: Exception) { e.printStackTrace() }
            }
        adapter?.updateItems(foodsArray)
        binding?.foodsRecyclerView?.adapter = adapter

        setTheme()
        setupSearch()
        initTargets()
        initHandlers()
    }

    fun initTargets() {

        binding?.imgbarcodescanner?.setOnClickListener {
            checkCamera()
        }

        binding?.cancelButton?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.createFoodButton?.setOnClickListener {
            openFoodEdit(null)
        }
    }

    private fun initHandlers() {

        val currentBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = currentBackStackEntry?.savedStateHandle
        // The key is removed as soon as a value arrives, so the same scan result is not kept in
        // saved state and shown again.
        savedStateHandle?.getLiveData<String>("SCAN_RESULT")
            ?.observe(currentBackStackEntry, Observer {
                savedStateHandle.remove<String>("SCAN_RESULT")
                if (it != null) {
                    Toast.makeText(
                        context?.let { ctx -> Extensions.getActivity(ctx) }, "Contents = " + it + " ",
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created. A grant opens the scanner and a denial shows a toast.
     */
    private val permissionsResultCallback: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                openScanner()
            } else {
                Toast.makeText(
                    context,
                    "Please grant camera permission to use the Scanner",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    private fun checkCamera() {
        // With the permission already held, the scanner opens directly; otherwise the request goes
        // through the launcher above.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsResultCallback.launch(android.Manifest.permission.CAMERA)
        } else {
            openScanner()
        }
    }

    private fun openScanner() {
        val args = Bundle()
        args.putInt("position", -1)
        // `getInt` returns 0, not -1, when `arguments` exists but has no `destination` key; -1 is
        // used only when `arguments` is null.
        args.putInt("destination", arguments?.getInt("destination") ?: -1)
        // Navigating up first leaves the search screen, so the scanner is opened from the screen
        // below it instead of on top of the search.
        context?.let { Extensions.getActivity(it) }?.let {
            it.topNavController()?.navigateUp()
        }
        context?.let { Extensions.getActivity(it) }?.let {
            it.topNavController()?.let { navController ->
                navController.navigateTo(
                    R.id.scannerFragment, args
                )
            }
        }
    }

    private fun openFoodEdit(position: KIODietFood?) {
        val gson = Gson()
        val args = Bundle()
        // `food` is set only when an existing item was clicked; the create button passes null, so
        // the key is absent.
        if (position != null)
            args.putString("food", gson.toJson(position))
        args.putInt("position", -1)
        args.putInt("destination", arguments?.getInt("destination") ?: -1)
        context?.let { Extensions.getActivity(it) }?.let { it.topNavController()?.navigateUp() }
        context?.let { Extensions.getActivity(it) }?.let { it.topNavController()?.let { navController ->
            navController.navigateTo(R.id.action_foodSearchFragment_to_editFoodFragment, args)
        } }
    }

    //MARK: - Theme
    fun setTheme() {

        // Colors are applied only when the theme manager returns an accent color; otherwise the
        // layout defaults stay.
        KIOThemeManager.shared.accentColor()?.let { primaryColor ->
            binding?.cancelButton?.setTextColor(primaryColor)
            binding?.createFoodButton?.setTextColor(primaryColor)
            binding?.searchInputText?.setCursorColor(requireContext(), primaryColor)
        }
    }

    //MARK: - Search
    fun setupSearch () {

        binding?.searchInputText?.addTextChangedListener( object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Each text change asks `runDelayedJobOfTransition` to run `loadData` with a 500
                // ms delay.
                runDelayedJobOfTransition(500) { loadData() }
            }
            override fun afterTextChanged(p0: Editable?) {
                // The clear button shows only while the field holds text.
                binding?.clearSearchButton?.visibility =
                    if (p0.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })

        binding?.searchInputText?.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData()
                activity?.let {
                    Extensions.closeSoftKeyboard(it, binding?.searchInputText) }
            }
            // Returning false leaves the editor action to its default handling as well.
            false
        }

        binding?.clearSearchButton?.setOnClickListener {
            binding?.searchInputText?.setText("")
            activity?.let { Extensions.closeSoftKeyboard(it, binding?.searchInputText) }
            loadData()
        }
    }

    // MARK: - API calls
    fun loadData() {

        // `removeSuffix` strips a single trailing space: "apple " becomes "apple", but "apple  "
        // becomes "apple ".
        val foodName = binding?.searchInputText
            ?.text.toString().removeSuffix(" ")
        // An empty query clears the list without a network call.
        if (foodName.isEmpty()) {
            foodsArray = arrayListOf()
            adapter?.updateItems(foodsArray)
            return
        }

        ApiClient.foodSearch(foodName,
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    // The response data is read as a JSON array of foods. If parsing throws, for
                    // example when data is not an array, the error is printed and the previous
                    // list stays on screen.
                    try { foodsArray = arrayListOf(*Gson().fromJson(
                            response?.data?.asJsonArray, Array<KIODietFood>::class.java))
                        adapter?.updateItems(foodsArray)
                    }
                    catch ( e: Exception) { e.printStackTrace() }
                }
                // A null message becomes "" for the check, so it still reaches
                // `showFailureMessage`; "No food found" matches "found" and shows nothing.
                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    // "not found" responses are not reported as errors
                    if (!(message?: "").contains("found", ignoreCase = true))
                        activity?.let {
                            Extensions.showFailureMessage(it, message)
                        }
                }
            })
    }
}
