/*
 * Pairs each graph data kind with its lowercase string form.
 */
package com.valterel.kahunas.dtos.graph

enum class ClientDataRequestType(val type: String) {
    WEIGHT("weight"),
    STEPS("steps")
}
