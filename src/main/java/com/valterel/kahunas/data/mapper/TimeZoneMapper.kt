package com.valterel.kahunas.data.mapper

import com.valterel.kahunas.supportingFiles.model.KIOTimezone
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import retrofit2.Response

class TimeZoneMapper : DataMapper<Response<ApiResponse>, ArrayList<KIOTimezone>>() {

    override fun mapToDomainModel(serverResponseObj: Response<ApiResponse>): ArrayList<KIOTimezone> {
        val response = serverResponseObj.body()
        val data = response?.data
        // Handled the same way as in ClientGraphDataMapper: missing or null data gives an empty list.
        return ArrayList(Gson().fromJson(data, Array<KIOTimezone>::class.java)?.asList() ?: emptyList())
    }
}
