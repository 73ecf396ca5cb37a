/*
 * Callback that puts a file's progress-reporting request body into a shared multipart map under a
 * key combining field and file name.
 */
package com.valterel.kahunas.vault.create

import com.valterel.kahunas.supportingFiles.network.ProgressFileRequestBody
import okhttp3.RequestBody

internal class CreateVaultProviderCreateItemClosure2x1(private val map: HashMap<String, RequestBody>, private val name : String) : (@ParameterName(name = "fileName") String, @ParameterName(
                name = "fileReqBody"
            ) ProgressFileRequestBody) -> Unit {

    /**
     * For name file and fileName a.pdf, the key is file"; filename="a.pdf" followed by a trailing
     * space.
     */
    override fun invoke(fileName: String, fileReqBody: ProgressFileRequestBody) {
        // Multipart part key carrying the file name
        map["$name\"; filename=\"$fileName\" "] = fileReqBody
    }
}
