/*
 * Two fixed user-facing texts, each read through its constant's message property; the enum adds no
 * other behaviour.
 */
package com.valterel.kahunas.supportingFiles.network

/**
 * Failure texts ApiHelper reports for transport errors.
 */
enum class ResponseErrorMessage(val message: String) {
    TimedOut("The connection timed out. Please check your internet connection and try again."),
    Error500("The server could not complete the request. Please try again later."),
}
