// Stand-in for the Stream chat SDK v6 (not served by any registry): a deferred chat call. The work
// runs against the in-memory chat host when the call is executed, enqueued or awaited; nothing is
// sent anywhere.
package io.getstream.result.call

import android.os.Handler
import android.os.Looper
import io.getstream.result.Result

interface Call<T : Any> {
    fun execute(): Result<T>

    /** The result reaches the callback on the main thread. */
    fun enqueue(callback: Callback<T>)

    fun enqueue() = enqueue {}

    suspend fun await(): Result<T>

    fun interface Callback<T : Any> {
        fun onResult(result: Result<T>)
    }
}

suspend fun <T : Any> Call<T>.await(): Result<T> = this.await()

internal class InMemoryCall<T : Any>(private val work: () -> Result<T>) : Call<T> {
    override fun execute(): Result<T> = work()

    override fun enqueue(callback: Call.Callback<T>) {
        // Does the work on the calling thread before returning, unlike the Stream SDK, whose
        // enqueue runs it in the background.
        val result = work()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onResult(result)
        } else {
            Handler(Looper.getMainLooper()).post { callback.onResult(result) }
        }
    }

    override suspend fun await(): Result<T> = work()
}
