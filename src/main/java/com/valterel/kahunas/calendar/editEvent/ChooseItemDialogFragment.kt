/*
 * Lets the user pick one client or workout plan from a list fetched from the server. newInstance
 * stores the type and the callback on the instance. onViewCreated then sets up the title, the list
 * and the search box, and loads with an empty search. Each change to the search text calls load
 * again; load asks the clients or workout-plans endpoint for page 1, parses the JSON array into
 * the model that type names, and show swaps the rows.
 */
package com.valterel.kahunas.calendar.editEvent

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.base.BaseBottomSheetDialogFragment
import com.valterel.kahunas.databinding.FragmentChooseItemBinding
import com.valterel.kahunas.databinding.FragmentItemListDialogListDialogItemBinding
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

/**
 * Picks one of the coach's clients (KIOUser) or workout plans (KIOWorkoutPlan), as type says, from
 * a list searched on the server; the picked item goes to the callback and the sheet closes.
 */
class ChooseItemDialogFragment : BaseBottomSheetDialogFragment<FragmentChooseItemBinding>(FragmentChooseItemBinding::inflate) {

    companion object {
        /**
         * The unchecked cast lets a caller ask for a (KIOUser?) -> Unit or a (KIOWorkoutPlan?) ->
         * Unit while the fragment keeps a single (Any?) -> Unit. The caller must pick a T that
         * matches type, because the callback receives whichever model load parsed. Neither value
         * is put into arguments, so both live only on this instance.
         */
        fun <T> newInstance(type: ChooseItemType, callback: (T?) -> Unit) = ChooseItemDialogFragment().apply {
            this.type = type
            @Suppress("UNCHECKED_CAST")
            this.callback = callback as (Any?) -> Unit
        }
    }

    /**
     * Client unless newInstance sets it. It picks the title, the endpoint called and the model the
     * response is parsed into.
     */
    private var type = ChooseItemType.Client
    private var callback: ((Any?) -> Unit)? = null
    /**
     * Backing list for ItemsAdapter. show replaces its whole content, so it only ever holds the
     * latest response.
     */
    private val items = ArrayList<Any>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the type and callback passed to newInstance are gone, so the sheet is closed.
        if (savedInstanceState != null && callback == null) {
            dismiss()
            return
        }
        binding?.titleTextView?.text = if (type == ChooseItemType.Client) "Choose client" else "Choose workout plan"
        binding?.closeButton?.setOnClickListener { dismiss() }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = ItemsAdapter()
        // Every edit reloads with the full current text, deletions included. Clearing the box
        // searches with an empty string, the same as the first load.
        binding?.searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                load(s?.toString().orEmpty())
            }
        })
        load("")
    }

    private fun load(search: String) {
        val request = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // A missing response, missing data, or data that is not a JSON array leaves array
                // null.
                val array = response?.data?.takeIf { it.isJsonArray }?.asJsonArray
                val parsed: List<Any> = try {
                    if (type == ChooseItemType.Client) Gson().fromJson(array, Array<KIOUser>::class.java).toList()
                    else Gson().fromJson(array, Array<KIOWorkoutPlan>::class.java).toList()
                } catch (e: Exception) {
                    // Any exception thrown while mapping the array ends here with an empty list,
                    // so the rows are cleared instead of the fragment failing.
                    emptyList()
                }
                show(parsed)
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // On failure the rows are cleared. The message is shown unless it contains "found"
                // in any case, so such a message only empties the list.
                show(emptyList())
                if (!(message ?: "").contains("found", ignoreCase = true)) activity?.showFailureMessage(message)
            }
        }
        // Always page 1, so only the first page of results for the search is listed.
        if (type == ChooseItemType.Client) ApiClient.clients(1, search, request)
        else ApiClient.allWorkoutPlans(1, search, request, request)
    }

    private fun show(list: List<Any>) {
        items.clear()
        items.addAll(list)
        binding?.recyclerView?.adapter?.notifyDataSetChanged()
    }

    /**
     * Row text is the user's full name or the plan title, and is empty for a plan without a title.
     */
    private fun titleOf(item: Any): String = when (item) {
        is KIOUser -> item.getFullName()
        is KIOWorkoutPlan -> item.title.orEmpty()
        else -> ""
    }

    private inner class ItemsAdapter : RecyclerView.Adapter<ItemsAdapter.ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemViewHolder(FragmentItemListDialogListDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = items[position]
            holder.binding.text.text = titleOf(item)
            // The item is captured when the row is bound, so a tap delivers exactly what that row
            // shows.
            holder.binding.root.setOnClickListener {
                callback?.invoke(item)
                dismiss()
            }
        }

        override fun getItemCount(): Int = items.size

        inner class ItemViewHolder(val binding: FragmentItemListDialogListDialogItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
