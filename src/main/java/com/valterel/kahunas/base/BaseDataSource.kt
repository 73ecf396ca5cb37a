/*
 * Open base class with no state, meant for data sources.
 */
package com.valterel.kahunas.base

open class BaseDataSource {

    fun  parseJsonTo() {
    }
}
