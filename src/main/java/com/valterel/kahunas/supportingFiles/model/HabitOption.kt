/*
 * Three habit answers, each carrying its display text, and NotToday's text is a longer phrase than
 * its name.
 */
package com.valterel.kahunas.supportingFiles.model

enum class HabitOption(val value: String) {
    Yes("Yes"),
    No("No"),
    NotToday("Not Required Today")
}
