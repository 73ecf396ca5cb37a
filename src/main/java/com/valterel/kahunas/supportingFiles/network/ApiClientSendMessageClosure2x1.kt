/*
 * Same as the 1x1 variant: stores the file body keyed by attachment[] plus filename, and duplicate
 * names overwrite.
 */
package com.valterel.kahunas.supportingFiles.network

import okhttp3.RequestBody

internal class ApiClientSendMessageClosure2x1(private val map:HashMap<String ,RequestBody>) : Function2<String, ProgressFileRequestBody, Unit> {
    override fun invoke(fileName: String, fileReqBody: ProgressFileRequestBody) {
        map["attachment[]\"; filename=\"$fileName\" "] = fileReqBody
    }
}
