/*
 * Names the video libraries that uploads go to and the key record each one is matched with. A
 * library gets its id by asking KIOBunnyUploadManager.shared for its BunnyLibraryAccess, and
 * listeners get upload progress per library.
 */
package com.valterel.kahunas.supportingFiles

/**
 * Bunny Stream video libraries the app uploads to, by the library_name of their key record. The
 * library id comes with the keys the server sends at sign-in.
 */
enum class BunnyLibrary(val libraryName: String) {
    CheckIn("checkin");

    /**
     * Empty when no key record for this library has been received.
     */
    val libraryId: String
        get() = KIOBunnyUploadManager.shared.getAccess(this)?.library_id ?: ""
}

/** One library's key record from the "bunny" array of the login/profile data. */
data class BunnyLibraryAccess(
    val library_name: String? = null,
    val library_id: String? = null,
    val api_key: String? = null,
)

/**
 * type tells which library the reported progress belongs to.
 */
interface BunnyUploadingProgressListener {
    /** progress runs from 0 to 1. */
    fun setProgress(progress: Float, type: BunnyLibrary)
}
