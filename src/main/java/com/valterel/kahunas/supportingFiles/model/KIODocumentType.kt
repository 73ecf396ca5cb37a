/*
 * Lists the three document formats: DOC, DOCX and PDF.
 */
package com.valterel.kahunas.supportingFiles.model

enum class KIODocumentType {
    DOC,
    DOCX,
    PDF
}
