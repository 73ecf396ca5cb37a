/*
 * Lists a client's graph items, with an empty-state view when none exist. On view creation the
 * user comes from the "user" JSON argument or else the currentUser field, and an observer on the
 * view model's graphItems feeds the adapter. loadData fetches items by the user's uuid, sorts them
 * by order and writes them to graphItems; setUser changes the user without refetching.
 */
package com.valterel.kahunas.coach.clientView.data

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.ClientDataTabFragmentBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOGraphItem
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

class ClientDataTabFragment :
    BaseFragment<ClientDataTabFragmentBinding>(ClientDataTabFragmentBinding::inflate) {
    var currentUser: KIOUser? = null

    private var viewModel: ClientDataTabViewModel? = null

    var adapter: ClientDataTabAdapter = ClientDataTabAdapter()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.recyclerView?.adapter = adapter

        viewModel = ViewModelProvider(this)[ClientDataTabViewModel::class.java]

        viewModel.run {
            // Gson returns null for a null string, so a missing argument leaves the value null for
            // the fallback below.
            this?.currentUser?.value = Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)
            // Fall back to the user set on the fragment when the arguments carry none
            this?.currentUser?.value = this?.currentUser?.value ?: this@ClientDataTabFragment.currentUser
            adapter.currentUser = this?.currentUser?.value
        }

        viewModel?.graphItems?.observe(viewLifecycleOwner) {
            // Hiding first and then showing only for a null or empty list resets the empty view on
            // each emission.
            binding?.noMetricDataView?.visibility = View.GONE
            adapter.updateItems(newArray = it ?: arrayListOf())
            if (it.isNullOrEmpty()) { binding?.noMetricDataView?.visibility = View.VISIBLE }
        }

        loadData()

    }
    fun loadData() {
        // Without a uuid no request is sent and graphItems stays unset.
        viewModel?.currentUser?.value?.uuid?.let {
            ApiClient.clientDataList(it, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    try {
                        val gson = Gson()
                        val objects = gson.fromJson(response?.data?.asJsonArray, Array<KIOGraphItem>::class.java)
                        val arrlist = ArrayList(objects.asList())
                        if (arrlist.size > 1)
                            // Null orders sort as 0, so orders 3, null, 1 come out as null, 1, 3.
                            arrlist.sortBy { it.order ?: 0 }
                        viewModel?.graphItems?.value = arrlist
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    activity?.let { Extensions.showFailureMessage(activity = it, message = message) }
                }
            })
        }
    }
    /**
     * Before onViewCreated the view model is null, so only the field is kept, to serve as the
     * fallback user.
     */
    fun setUser(user: KIOUser?) {
        currentUser = user
        viewModel?.currentUser?.value = user
    }
}
