/*
 * Declares an open, empty base type that other classes can extend.
 */
package com.valterel.kahunas.dtos

open class BaseItem
