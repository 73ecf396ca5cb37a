/*
 * Three cases only: a list with a single row has no value of its own.
 */
package com.valterel.kahunas.base.common.adapter

/**
 * Where a row sits in its list.
 */
enum class ItemPosition {
    FIRST,
    LAST,
    BETWEEN,
}
