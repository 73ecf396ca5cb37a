/*
 * Adds a file body to the multipart map with the filename folded into the key; a repeated file
 * name replaces the earlier entry.
 */
package com.valterel.kahunas.supportingFiles.network

import okhttp3.RequestBody

internal class ApiClientSendMessageClosure1x1(private val map: HashMap<String, RequestBody>) :
    Function2<String, ProgressFileRequestBody, Unit> {
    override fun invoke(fileName: String, fileReqBody: ProgressFileRequestBody) {
        map["attachment[]\"; filename=\"$fileName\" "] = fileReqBody
    }
}
