/*
 * Turns one habit question's weekly answers, parsed with Gson, into display strings. The day lists
 * read the first week's Monday-to-Sunday values, each taken from the first entry of an "answers"
 * array. The average is shown either rounded to a whole number or with at most one decimal.
 */
package com.valterel.kahunas.supportingFiles.model

import com.google.gson.JsonElement
import java.text.DecimalFormat
import kotlin.math.roundToInt

data class KIODailyHabit(
    var questions: String? = null,
    var answers: ArrayList<KIODailyHabitWeek>? = null,
    var habits_average: Float? = null,
    var unit: String? = null
) {
    val sleepTimeAnswers: ArrayList<String>
        get() {
        // Only the first week is read, so a null or empty answers list gives seven empty strings.
        val currentWeek = answers?.firstOrNull()
        val stringList = arrayListOf<String>()
        stringList.add(getStringAnswer(currentWeek?.monday) ?: "")
        stringList.add(getStringAnswer(currentWeek?.tuesday) ?: "")
        stringList.add(getStringAnswer(currentWeek?.wednesday) ?: "")
        stringList.add(getStringAnswer(currentWeek?.thursday) ?: "")
        stringList.add(getStringAnswer(currentWeek?.friday) ?: "")
        stringList.add(getStringAnswer(currentWeek?.saturday) ?: "")
        stringList.add(getStringAnswer(currentWeek?.sunday) ?: "")
        return stringList
    }

    /**
     * Builds the same seven-entry, Monday-to-Sunday list as sleepTimeAnswers.
     */
    val answersArray: ArrayList<String>
        get() {
        val currentWeek = answers?.firstOrNull()
        val stringList = arrayListOf<String>()
        stringList.add(getStringAnswer(currentWeek?.monday) ?: "")
        stringList.add(getStringAnswer(currentWeek?.tuesday) ?: "")
        stringList.add(getStringAnswer(currentWeek?.wednesday) ?: "")
        stringList.add(getStringAnswer(currentWeek?.thursday) ?: "")
        stringList.add(getStringAnswer(currentWeek?.friday) ?: "")
        stringList.add(getStringAnswer(currentWeek?.saturday) ?: "")
        stringList.add(getStringAnswer(currentWeek?.sunday) ?: "")
        return stringList
    }

    val sleepAverageValue: String?
        get() {
        // Rounds to the nearest whole number, so 7.5 becomes "8", and gives null when
        // habits_average is null.
        return habits_average?.roundToInt()?.toString()
    }

    val average: String
        get() {
        // Shows at most one decimal: 7.34 formats as "7.3" and 3.0 as "3", while a value that
        // formats to "0", such as 0.04, leaves the result empty.
        val currencyFormatter = DecimalFormat("#0.#")
        var result = ""
        habits_average?.let {
            val formatted = currencyFormatter.format(it)
            if (formatted != "0") {
                result = formatted
            }
        }
        return result
    }

    val questionUnit: String
        get() {
        return unit ?: ""
    }

    private fun getStringAnswer(jsonElement: JsonElement?): String? {
        // Any element that is not an object holding "answers" yields null, which the callers turn
        // into an empty string.
        if (jsonElement != null && jsonElement.isJsonObject && jsonElement.asJsonObject.has("answers")) {
            return jsonElement.asJsonObject.getAsJsonArray("answers").firstOrNull()?.asString
        }
        return null
    }
}
