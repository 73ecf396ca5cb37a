package com.valterel.kahunas.data.mapper

import com.valterel.kahunas.dtos.graph.ClientGraphData
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import retrofit2.Response

class ClientGraphDataMapper :
    DataMapper<Response<ApiResponse>, ArrayList<ClientGraphData>>() {

    /**
     * A null body or missing or null data gives an empty list. A non-array data element makes
     * Gson throw.
     */
    override fun mapToDomainModel(serverResponseObj: Response<ApiResponse>): ArrayList<ClientGraphData> {
        val response = serverResponseObj.body()
        val data = response?.data
        return ArrayList(Gson().fromJson(data, Array<ClientGraphData>::class.java)
            ?.asList() ?: emptyList())
    }
}
