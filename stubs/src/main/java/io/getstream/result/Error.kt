// Stand-in for the Stream chat SDK v6 (not served by any registry): why a chat call failed.
// The stand-in chat host is in memory; nothing is sent anywhere.
package io.getstream.result

sealed class Error {
    abstract val message: String

    data class GenericError(override val message: String) : Error()
    data class NetworkError(override val message: String, val serverErrorCode: Int) : Error()
}
