/*
 * Collects one picked document as a multipart part in a shared map and flags that the plan has new
 * media.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import com.valterel.kahunas.supportingFiles.network.ProgressFileRequestBody
import okhttp3.RequestBody
import java.io.InputStream
import java.util.concurrent.atomic.AtomicReference

/**
 * Puts a picked document into the plan's upload map as one "attachments[]" part (the file name
 * travels in the part key) and marks that the plan has new media.
 */
internal class EditDetailedPlanNewProviderUpdatePlanCallsClosure1x1x2x1x1(
    private val map: AtomicReference<HashMap<String, RequestBody>?>,
    private val hasNewMedia: AtomicReference<Boolean?>,
    private val inputStream: InputStream,
) : (String, ProgressFileRequestBody) -> Unit {

    override fun invoke(fileName: String, fileReqBody: ProgressFileRequestBody) {
        // The quote in the key closes the part name early, so a header written as name="<key>"
        // reads name="attachments[]"; filename="<fileName>".
        map.get()?.set("attachments[]\"; filename=\"$fileName\" ", fileReqBody)
        hasNewMedia.set(true)
    }
}
