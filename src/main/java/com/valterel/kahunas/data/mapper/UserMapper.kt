/*
 * Turns a Retrofit response wrapping ApiResponse into a KIOUser.
 */
package com.valterel.kahunas.data.mapper

import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import retrofit2.Response

class UserMapper : DataMapper<Response<ApiResponse>, KIOUser>() {

    override fun mapToDomainModel(serverResponseObj: Response<ApiResponse>): KIOUser {
        val response = serverResponseObj.body()
        val element = response?.data
        // Deserializes the body's data element with a new Gson instance rather than the inherited
        // gson field.
        return Gson().fromJson(element, KIOUser::class.java)
    }

}
