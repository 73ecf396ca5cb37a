/*
 * Gson maps the server's JSON envelope onto these fields by their SerializedName keys, leaving the
 * payload in data as a raw JsonElement for callers to parse. code_2 reads a number out of that
 * payload, and getResponseCode exposes the optional code field, which is separate from status.
 */
package com.valterel.kahunas.supportingFiles.network

import com.valterel.kahunas.supportingFiles.model.KIODailyWeightDetails
import com.valterel.kahunas.supportingFiles.model.KIOPagination
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ApiResponse(
    @SerializedName("document_attached") val document_attached : String?,
    @SerializedName("date") val date: String?,
    @SerializedName("socket_id") val socket_id: String?,
    @SerializedName("settings") val settings: ArrayList<String>?,
    @SerializedName("reciver") val reciver: JsonObject ?,
    @SerializedName("otherdetails") var otherWeightDetails: KIODailyWeightDetails? = null,
    @SerializedName("pagination") val pagination: KIOPagination?,
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String?,
    @SerializedName("data") var data: JsonElement?,
    @SerializedName("success") val success: Boolean?,
    @SerializedName("errors") val errors: List<Any>?,
    @SerializedName("code") val code: Int?,

    @SerializedName("updated_token") val updated_token: String?,
    @SerializedName("token") val token: String?,

    @SerializedName("url") val url: String?,
    @SerializedName("thumbnail_url") val thumbnail_url: String?

)
{
    // The "id" of the data object when present, otherwise the status
    val code_2: Int
        get() {
            // getAsInt throws when "id" holds something like "abc" or a JSON null, so the catch
            // logs the error and the getter falls through to status.
            try {

                // Only a JSON object can carry an id, so an array, a primitive or null data skips
                // straight to status.
                if (data != null && data!!.isJsonObject && data!!.asJsonObject != null) {
                    if (data!!.asJsonObject.has("id")) {
                        // For example, data {"id": 42} with status 200 yields 42, while data [1,2]
                        // yields 200.
                        return data!!.asJsonObject.get("id").getAsInt()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return status
        }

    /**
     * This can be null when the body has no "code" key, unlike status.
     */
    fun getResponseCode(): Int? {

        return code
    }

}
