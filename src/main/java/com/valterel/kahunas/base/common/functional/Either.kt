/*
 * A sealed three-way result whose callers branch through either or eitherBackground instead of
 * checking subtypes themselves; Loading is a single shared object.
 */
package com.valterel.kahunas.base.common.functional

/**
 * Result of a flow-based call: an error, a value, or the loading marker emitted before either.
 */
sealed class Either<out L, out R> {
    data class Error<out L>(val error: L) : Either<L, Nothing>()
    data class Result<out R>(val response: R) : Either<Nothing, R>()
    object Loading : Either<Nothing, Nothing>()

    /**
     * Runs exactly one of the three branches, the one matching this value, and returns what it
     * returns.
     */
    fun either(fnL: (L) -> Any?, fnR: (R) -> Any?, fnLoading: () -> Any?): Any? =
        when (this) {
            is Error -> fnL(error)
            is Result -> fnR(response)
            /**
             * Loading is an object, so it is matched by equality rather than with is.
             */
            Loading -> fnLoading()
        }

    /**
     * Suspending form of [either] for callers that only care about the outcome: Loading runs
     * neither function.
     */
    suspend fun eitherBackground(fnL: suspend (L) -> Any?, fnR: suspend (R) -> Any?): Any? =
        when (this) {
            is Error -> fnL(error)
            is Result -> fnR(response)
            // Loading returns Unit without calling either function.
            Loading -> Unit
        }
}
