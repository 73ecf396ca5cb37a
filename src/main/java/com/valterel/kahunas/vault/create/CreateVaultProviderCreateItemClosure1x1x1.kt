/*
 * Callback that adds a file's progress-reporting request body to a shared multipart map, keyed by
 * both field and file name.
 */
package com.valterel.kahunas.vault.create

import com.valterel.kahunas.supportingFiles.network.ProgressFileRequestBody
import okhttp3.RequestBody

internal class CreateVaultProviderCreateItemClosure1x1x1(private val map: HashMap<String, RequestBody>, private val name : String) : (@ParameterName(name = "fileName") String, @ParameterName(
                name = "fileReqBody"
            ) ProgressFileRequestBody) -> Unit {

    /**
     * If the same file name comes again, its entry replaces the earlier one in the map.
     */
    override fun invoke(fileName: String, fileReqBody: ProgressFileRequestBody) {
        // Multipart part key carrying the file name
        map["$name\"; filename=\"$fileName\" "] = fileReqBody
    }
}
