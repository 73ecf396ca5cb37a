package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.supportingFiles.network.ProgressFileRequestBody
import okhttp3.RequestBody

internal class KIOCheckInFormGetParamsMapClosure1x1x4x2x1x1(
    private val map: HashMap<String, RequestBody>,
    private val name: String
) : (String, ProgressFileRequestBody) -> Unit {
    /**
     * Same key trick as the other closure: "$name[]" marks an array field and the injected
     * filename makes the part a file upload.
     */
    override fun invoke(fileName: String, fileReqBody: ProgressFileRequestBody) {
        // Key carries the multipart filename as part of the form-data header
        map["$name[]\"; filename=\"${fileName}\" "] = fileReqBody
    }
}
