// Stand-in for the Stream chat SDK v6 (not served by any registry): the outcome of a chat call.
// The stand-in chat host is in memory; nothing is sent anywhere.
package io.getstream.result

sealed class Result<out A : Any> {
    data class Success<out A : Any>(val value: A) : Result<A>()
    data class Failure(val value: Error) : Result<Nothing>()

    fun getOrNull(): A? = (this as? Success)?.value

    fun getOrThrow(): A = when (this) {
        is Success -> value
        is Failure -> throw IllegalStateException(value.message)
    }

    fun errorOrNull(): Error? = (this as? Failure)?.value
}
