/*
 * removeSpaces drops every whitespace character, tabs and newlines included, not just spaces.
 */
package com.valterel.kahunas.base.common.extension

fun String.Companion.empty() = ""

fun String.removeSpaces() = filterNot { it.isWhitespace() }
