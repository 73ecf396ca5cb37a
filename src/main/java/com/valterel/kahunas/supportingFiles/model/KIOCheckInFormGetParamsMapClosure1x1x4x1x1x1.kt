package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.supportingFiles.network.ProgressFileRequestBody
import okhttp3.RequestBody

internal class KIOCheckInFormGetParamsMapClosure1x1x4x1x1x1(
    private val map: HashMap<String, RequestBody>,
    private val name: String
) : (String, ProgressFileRequestBody) -> Unit {
    /**
     * The key closes the name quote and injects a filename attribute, e.g. name "photos", file
     * "a.jpg" gives photos[]"; filename="a.jpg" .
     */
    override fun invoke(fileName: String, fileReqBody: ProgressFileRequestBody) {
        // Key carries the multipart filename as part of the form-data header
        map["$name[]\"; filename=\"${fileName}\" "] = fileReqBody
    }
}
