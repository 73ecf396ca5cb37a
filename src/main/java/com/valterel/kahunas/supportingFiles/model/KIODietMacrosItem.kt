/*
 * Abstract base for a diet item, holding its macros as nullable strings and a read-only title.
 */
package com.valterel.kahunas.supportingFiles.model

abstract class KIODietMacrosItem {
    abstract var protein: String?
    abstract var carbohydrate: String?
    abstract var fat: String?
    abstract var calories: String?
    abstract val itemTitle: String?
}
