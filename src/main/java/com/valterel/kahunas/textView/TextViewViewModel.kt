/*
 * Holds the text screen's content, title, section, user and document fields in a ViewModel, so the
 * values outlive the view being recreated.
 */
package com.valterel.kahunas.textView

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIODocumentType
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section

class TextViewViewModel : ViewModel() {
        var text = ""
        var title = ""
        var type: Section? = null
        var docUrl = ""
        var currentUser: KIOUser? = null
        var documentType: KIODocumentType? = null
    }
