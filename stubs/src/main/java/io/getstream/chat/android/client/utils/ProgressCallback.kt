// Stand-in for the Stream chat SDK v6 (not served by any registry): upload progress
// callback type of FileUploader. The in-memory stand-in uploads through the overloads without it.
package io.getstream.chat.android.client.utils

/**
 * Empty here; the SDK's callback reports upload progress, success and error.
 */
interface ProgressCallback
