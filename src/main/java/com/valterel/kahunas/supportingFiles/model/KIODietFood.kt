/*
 * Holds one diet food entry whose nutrition arrives as strings and works out macro and
 * micronutrient values for the amount the user picks. The default_* fields and
 * default_nutrition_data keep the base values for a reference amount, and the edited* fields hold
 * the results scaled to the chosen amount. calculateMacros, calculateMacrosNew and
 * calculateOwnFoodMacros each rewrite all four edited macros by a different formula, and
 * DataManager.useOldAPINutrition picks the calorie rule in several of them. The micronutrient
 * methods fill or rescale the shared editedMicronutrients object, so their call order decides
 * whether values are rebuilt from base or scaled again. fixMacros writes the edited values back
 * into the string fields, and getDict turns the entry into a key-value map.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.dtos.nutrition.KIOMicroNutrientData
import com.valterel.kahunas.extensions.calculateConsumedMicroValue
import com.valterel.kahunas.extensions.calculateCustomServingMicroValue
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.Extensions.toShortStringTwoPlaces
import com.google.gson.JsonElement
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor field, including
 * the private editedWeight and the edited values.
 */
data class KIODietFood(
  override var fat: String? = null,
  override var protein: String? = null,
  var name: String? = null,
  var number_of_units: String? = null,
  override var calories: String? = null,
  override var carbohydrate: String? = null,
  var serving_description: String? = null,
  var measurement_description: String? = null,
  var id: JsonElement? = null,
  var weight: String? = null,
  var food_api_id: String? = null,
  var uuid: String? = null,
  private var editedWeight: Float? = null,
  var editedCalories: Float? = null,
  var editedProtein: Float? = null,
  var editedCarbs: Float? = null,
  var editedFat: Float? = null,
  var default_metric_serving_amount : String? = null,
  var metric_serving_amount : String? = null,
  var default_number_of_units: String? = null,
  var default_food_uuid: String? = null,
  var default_protein: String? = null,
  var default_carbohydrate: String? = null,
  var default_calories: String? = null,
  var default_fat: String? = null,
  var added_type: String? = null,
  var sort_order: String? = null,
  var serving_order: String? = null,
  var barcode: String? = null,
  var created_by: String? = null,
  var user_uuid: String? = null,
  var is_own_food: Int? = null,
  val serving_options: List<Serving>? = null,
  val default_nutrition_data: DefaultNutritionData? = null,

  var micronutrients: Micronutrients? = null,
  var editedMicronutrients: Micronutrients? = null,
  val micronutrientsUnit : String? = null
) : KIODietMacrosItem() {

  override val itemTitle: String? get() = name

  /**
   * editedWeight is private, so writes go through the two setters below, and those may recalculate
   * the macros.
   */
  fun getEditedWeight(): Float? = editedWeight

  // Changing the weight recalculates the edited macros.
  fun setEditedWeight(value: Float?) {
    editedWeight = value
    calculateMacros()
  }

  /**
   * Stores the weight but recalculates only for own foods (is_own_food == 1), passing the value as
   * newAmout, which changes only the new-API calorie result; other foods keep their previous
   * edited macros.
   */
  fun setEditedWeightNew(value: Float?) {

    this.editedWeight = value;
     if (is_own_food == 1) {
          calculateMacros(value);
     }

  }

  /**
   * Prefers uuid, then default_food_uuid, then the Gson id element read as a string.
   */
  fun foodId(): String? {
    return this.uuid ?: this.default_food_uuid ?: (this.id)?.asString
  }

  fun creatorId(): String? {
    return this.created_by ?: this.user_uuid;
  }

  fun defaultServingUnit(): String? {
    return this.serving_description ?: this.measurement_description;

  }

  /**
   * Gives the reference amount that calculateMacros divides by, trying base amounts first and the
   * edited weight last; unlike getNumberOfUnits it puts default amounts ahead of number_of_units.
   */
  fun defaultServing(): String? {
    return this.default_metric_serving_amount
      ?: this.default_number_of_units
      ?: this.metric_serving_amount
      ?: this.weight
      ?: this.number_of_units
      ?: this.editedWeight?.toShortString()
  }

  /**
   * Same candidates as defaultServing but with number_of_units first; calculateConsumedMicros
   * passes it as the reference count.
   */
  fun getNumberOfUnits(): String? =
    number_of_units
      ?: default_number_of_units
      ?: default_metric_serving_amount
      ?: this.metric_serving_amount
      ?: this.weight
      ?: editedWeight?.toShortString()

  /**
   * A weight set through the setters wins over the stored weight, so it drives the numerator in
   * calculateMacros.
   */
  fun selectedAmount(): String? {
      return editedWeight?.toShortString() ?: weight ?: number_of_units
  }

  /**
   * Each macro prefers the default_* string over the current one, so after fixMacros overwrites
   * the current strings with scaled values, the base still comes from the saved defaults; a parsed
   * NaN becomes null so callers' ?: 0f fallbacks apply.
   */
  fun defaultMacros(): KIOMacros {
        val macros = KIOMacros.zero()
        if (DataManager.useOldAPINutrition) {
          macros.calories = (this.default_calories ?: this.calories)?.floatOrNull()?.takeIf { !it.isNaN() }
        }
        else {
          macros.calories = (this.default_calories ?: this.calories)?.floatOrNull()?.takeIf { !it.isNaN() }
        }

        macros.protein = (this.default_protein ?: this.protein)?.floatOrNull()?.takeIf { !it.isNaN() }
        macros.carbs   = (this.default_carbohydrate ?: this.carbohydrate)?.floatOrNull()?.takeIf { !it.isNaN() }
        macros.fat     = (this.default_fat ?: this.fat)?.floatOrNull()?.takeIf { !it.isNaN() }
        return macros
  }

  /**
   * Recomputes the edited macros first so the result matches the current editedWeight or weight
   * rather than a stale calculation.
   */
  fun selectedMacros(): KIOMacros {
    val macros = KIOMacros.zero()
    this.calculateMacros()

    macros.protein = this.editedProtein ?: (this.protein?.floatOrNull())
    macros.carbs = this.editedCarbs ?: (this.carbohydrate?.floatOrNull())
    macros.fat = this.editedFat ?: (this.fat?.floatOrNull())
    macros.calories = this.editedCalories ?: (this.calories?.floatOrNull())
    return macros
  }

  /**
   * Scales base macros by selectedAmount / defaultServing; e.g. protein 20 for a serving of 100
   * with 150 selected gives 20 * 150 / 100 = 30.
   */
  fun calculateMacros(newAmout : Float? = null) {
    val servingSelected = this.defaultServing()?.floatOrNull() ?: 1f

    val macros = this.defaultMacros()

    val defaultMacroProtein = macros.protein ?: 0f
    val defaultMacroCarbs = macros.carbs ?: 0f
    val defaultMacroFat = macros.fat ?: 0f

    // With no parseable selected amount this is 0, so every scaled macro comes out 0.
    val selectedAmount = this.selectedAmount()?.floatOrNull() ?: 0f

    // A zero serving is treated as 1 to avoid dividing by zero.
    val zeroAllowed = if (servingSelected == 0f) 1f else servingSelected

    this.editedProtein = defaultMacroProtein * selectedAmount / zeroAllowed
    this.editedCarbs = defaultMacroCarbs * selectedAmount / zeroAllowed
    this.editedFat = defaultMacroFat * selectedAmount / zeroAllowed

    val defaultCalories = (macros.calories ?: 0f)

    val isNewAPINutrition = !DataManager.useOldAPINutrition
    // The new API scales the stored calories by the amount over default_number_of_units, e.g. 200
    // * 150 / 100 = 300; without a positive unit count the base calories are kept unscaled.
    if (isNewAPINutrition) {
      this.editedCalories = defaultCalories;

      val selectedUnit = this.default_number_of_units?.floatOrNull();
      if (selectedUnit != null && selectedUnit > 0) {
        this.editedCalories = defaultCalories * (newAmout ?: selectedAmount) / selectedUnit;
      }
    } else {
      // The old API derives calories from the scaled macros at 4 per gram of protein and carbs and
      // 9 per gram of fat, rounded to a whole number: protein 30, carbs 10, fat 5 give 120 + 40 +
      // 45 = 205.
      this.editedCalories = Math.rint(((this.editedProtein ?: 0f) * 4f + (this.editedCarbs ?: 0f) * 4f + (this.editedFat
        ?: 0f) * 9f).toDouble()).toFloat()

    }
  }

  /**
   * Own foods take the default_* values with 0 for anything missing; other foods prefer the
   * current strings over the defaults, the reverse of defaultMacros, and may leave a macro null.
   */
  fun setDefaultMacros() {
    if (this.is_own_food != null && this.is_own_food == 1) {
      this.editedProtein = this.default_protein?.floatOrNull() ?: 0f
      this.editedCarbs = this.default_carbohydrate?.floatOrNull() ?: 0f
      this.editedFat = this.default_fat?.floatOrNull() ?: 0f
      this.editedCalories = this.default_calories?.floatOrNull() ?: 0f
    } else {
      this.editedProtein = (this.protein ?: this.default_protein)?.floatOrNull()?.takeIf { !it.isNaN() }
      this.editedCarbs =
        (this.carbohydrate ?: this.default_carbohydrate)?.floatOrNull()?.takeIf { !it.isNaN() }
      this.editedFat = (this.fat ?: this.default_fat)?.floatOrNull()?.takeIf { !it.isNaN() }
      this.editedCalories =
        (this.calories ?: this.default_calories)?.floatOrNull()?.takeIf { !it.isNaN() }
    }
  }

  /**
   * Rebuilds editedMicronutrients from scratch on every call, taking each value unscaled from
   * micronutrients or else default_nutrition_data, so any scaling stored earlier is discarded.
   */
  fun getFoodEditedMicros() : Micronutrients? {
    this.editedMicronutrients = Micronutrients()
    this.editedMicronutrients?.fiber = this.micronutrients?.fiber ?: this.default_nutrition_data?.micronutrients?.fiber
    this.editedMicronutrients?.salt = this.micronutrients?.salt ?: this.default_nutrition_data?.micronutrients?.salt
    this.editedMicronutrients?.polyols = this.micronutrients?.polyols ?: this.default_nutrition_data?.micronutrients?.polyols
    this.editedMicronutrients?.sugar = this.micronutrients?.sugar ?: this.default_nutrition_data?.micronutrients?.sugar
    this.editedMicronutrients?.polyunsaturated = this.micronutrients?.polyunsaturated ?: this.default_nutrition_data?.micronutrients?.polyunsaturated
    this.editedMicronutrients?.monounsaturated = this.micronutrients?.monounsaturated ?: this.default_nutrition_data?.micronutrients?.monounsaturated
    this.editedMicronutrients?.saturated_fat = this.micronutrients?.saturated_fat ?: this.default_nutrition_data?.micronutrients?.saturated_fat
    this.editedMicronutrients?.unit = micronutrientsUnit
    return editedMicronutrients
  }

  /**
   * Converts the edited micros back to one serving by dividing by selectedAmount / serving amount;
   * with a serving amount of 100 and 250 selected the factor is 2.5, so fiber 5 becomes 2.0.
   */
  fun calculateMicrosForSingleUnit(selectedServing: Int): Micronutrients {
    val microForSingleUnit = Micronutrients.withDefaults()
    // getOrNull makes an out-of-range index fall back to default_number_of_units, then 1.
    val selectedServingUnit = this.serving_options?.getOrNull(selectedServing)
    var amount = selectedServingUnit?.amount
    if(amount == null)
      amount = this.default_number_of_units?.toFloatOrNull() ?: 1f
    val amountOfFoodConsumedSaved = this.selectedAmount()?.toFloatOrNull() ?: 1f
    val factor = (amountOfFoodConsumedSaved/amount)

    // The edited micros are filled from base only when absent; otherwise the values already
    // stored, scaled or not, are divided.
    if (this.editedMicronutrients == null) {
      this.editedMicronutrients = this.getFoodEditedMicros()
    }

    // A missing or unparseable value is written as null, replacing what withDefaults put in that
    // field.
    microForSingleUnit.fiber =
      this.editedMicronutrients?.fiber?.toFloatOrNull()?.let { (it / factor).toString() }
    microForSingleUnit.polyols =
      this.editedMicronutrients?.polyols?.toFloatOrNull()?.let { (it / factor).toString() }
    microForSingleUnit.sugar =
      this.editedMicronutrients?.sugar?.toFloatOrNull()?.let { (it / factor).toString() }
    microForSingleUnit.salt =
      this.editedMicronutrients?.salt?.toFloatOrNull()?.let { (it / factor).toString() }
    microForSingleUnit.polyunsaturated =
      this.editedMicronutrients?.polyunsaturated?.toFloatOrNull()?.let { (it / factor).toString() }
    microForSingleUnit.saturated_fat =
      this.editedMicronutrients?.saturated_fat?.toFloatOrNull()?.let { (it / factor).toString() }
    microForSingleUnit.monounsaturated =
      this.editedMicronutrients?.monounsaturated?.toFloatOrNull()?.let { (it / factor).toString() }
    return microForSingleUnit
  }

  // Amount of food used when no new amount is given: weight, edited weight, number of units, else 1.
  private val foodDefaultAmount: Float
    get() = when {
      // weight and number_of_units must parse as numbers here, since toFloat throws
      // NumberFormatException otherwise.
      this.weight != null -> this.weight?.toFloat()
      this.editedWeight != null -> this.editedWeight
      this.number_of_units != null -> this.number_of_units?.toFloat()?:1f
      else -> 1f
    }?:1f


  /**
   * Has two modes: a serving change rescales the existing editedMicronutrients in place, while any
   * other call rebuilds them from base values times newAmount / default_number_of_units.
   */
  fun calculateMicrosForFood(
    newAmount: Float? = null,
    currentServing: Int? = null,
    selectedServing: Int? = null,
    isServingChanged: Boolean = false
  ): Micronutrients? {
    val newAmountofFood = newAmount ?: this.foodDefaultAmount
    val microUnits = this.default_number_of_units?.toFloat() ?: 1f
    val factor = newAmountofFood/microUnits
    // This mode scales whatever editedMicronutrients already holds, so repeated calls compound,
    // and with no edited micros it changes nothing and returns null; both serving indices must be
    // in range because get is used.
    if (isServingChanged && selectedServing != null && currentServing != null) {
      val selectedGmWgt =
        this.serving_options?.get(selectedServing)?.gmWgt?.toFloat() ?: 1f
      val currentGmWgt =
        this.serving_options?.get(currentServing)?.gmWgt?.toFloat() ?: 1f

      // Converts the amount between servings by gram weight: 2 of a 15 g serving moved to a 30 g
      // serving gives 2 * 30 / 15 = 4.
      val finalAmount = (newAmount ?: 1f) * (selectedGmWgt / currentGmWgt)

      // Divides by the selected serving's amount, so 4 against an amount of 1 stays 4.
      val servingFactor: Float =
          (finalAmount / (
                  this.serving_options?.get(selectedServing)?.amount
                      ?: 1f))

        var divideValue = 1f;

        // The comparison reads number_of_units before it is overwritten below; when the current
        // serving's rounded amount differs from it, the factor is divided by number_of_units as
        // well.
        val roundedVal =  this.serving_options?.get(currentServing)?.amount?.roundToInt()
        if(roundedVal != this.number_of_units?.toFloat()?.roundToInt()) {
           divideValue = this.number_of_units?.toFloat() ?: 1f;
        }

      val divisionFactor = servingFactor / divideValue;

        // Records the selected serving's amount as the new unit count for later calls.
        val number_of_units = this.serving_options?.get(selectedServing)?.amount.toString()
        this.number_of_units = number_of_units
        if (this.editedMicronutrients != null) {
          this.editedMicronutrients?.fiber =
            this.editedMicronutrients?.fiber?.toFloat()
                ?.times(divisionFactor)?.toShortStringTwoPlaces()

          this.editedMicronutrients?.sugar =
            this.editedMicronutrients?.sugar?.toFloat()
                ?.times(divisionFactor)?.toShortStringTwoPlaces()

          this.editedMicronutrients?.salt =
            this.editedMicronutrients?.salt?.toFloat()
                ?.times(divisionFactor)?.toShortStringTwoPlaces()

          this.editedMicronutrients?.polyols =
            this.editedMicronutrients?.polyols?.toFloat()
                ?.times(divisionFactor)?.toShortStringTwoPlaces()

          this.editedMicronutrients?.monounsaturated =
            this.editedMicronutrients?.monounsaturated?.toFloat()
                ?.times(divisionFactor)?.toShortStringTwoPlaces()

          this.editedMicronutrients?.polyunsaturated =
            this.editedMicronutrients?.polyunsaturated?.toFloat()
                ?.times(divisionFactor)?.toShortStringTwoPlaces()

          this.editedMicronutrients?.saturated_fat =
            this.editedMicronutrients?.saturated_fat?.toFloat()
                ?.times(divisionFactor)?.toShortStringTwoPlaces()
        }
        return editedMicronutrients
      }
      else {
        // Values come from micronutrients or default_nutrition_data rather than earlier edited
        // values, so repeated calls do not compound; e.g. 150 against 100 units gives a factor of
        // 1.5, and fiber 4 becomes 6.
        if (editedMicronutrients == null) {
          editedMicronutrients = Micronutrients.withDefaults()
        }

        this.editedMicronutrients?.fiber = (this.micronutrients?.fiber ?: this.default_nutrition_data?.micronutrients?.fiber)?.toFloatOrNull()?.times(factor)?.toShortStringTwoPlaces()
        this.editedMicronutrients?.sugar = (this.micronutrients?.sugar ?: this.default_nutrition_data?.micronutrients?.sugar)?.toFloatOrNull()?.times(factor)?.toShortStringTwoPlaces()
        this.editedMicronutrients?.salt = (this.micronutrients?.salt ?: this.default_nutrition_data?.micronutrients?.salt)?.toFloatOrNull()?.times(factor)?.toShortStringTwoPlaces()
        this.editedMicronutrients?.polyols = (this.micronutrients?.polyols ?: this.default_nutrition_data?.micronutrients?.polyols)?.toFloatOrNull()?.times(factor)?.toShortStringTwoPlaces()
        this.editedMicronutrients?.monounsaturated = (this.micronutrients?.monounsaturated ?: this.default_nutrition_data?.micronutrients?.monounsaturated)?.toFloatOrNull()?.times(factor)?.toShortStringTwoPlaces()
        this.editedMicronutrients?.polyunsaturated = (this.micronutrients?.polyunsaturated ?: this.default_nutrition_data?.micronutrients?.polyunsaturated)?.toFloatOrNull()?.times(factor)?.toShortStringTwoPlaces()
        this.editedMicronutrients?.saturated_fat = (this.micronutrients?.saturated_fat ?: this.default_nutrition_data?.micronutrients?.saturated_fat)?.toFloatOrNull()?.times(factor)?.toShortStringTwoPlaces()

    }
    return editedMicronutrients
  }

  /**
   * Calling getFoodEditedMicros replaces editedMicronutrients with unscaled base values as a side
   * effect, before each value goes through calculateConsumedMicroValue with the selected amount
   * and unit count.
   */
  fun calculateConsumedMicros() : KIOMicroNutrientData {
    val updatedMicros = this.getFoodEditedMicros()
    val microNutrientData = KIOMicroNutrientData()

    microNutrientData.fiber = updatedMicros?.fiber?.calculateConsumedMicroValue(this.selectedAmount(), this.getNumberOfUnits())
    microNutrientData.salt = updatedMicros?.salt?.calculateConsumedMicroValue(this.selectedAmount(), this.getNumberOfUnits())
    microNutrientData.sugar = updatedMicros?.sugar?.calculateConsumedMicroValue(this.selectedAmount(), this.getNumberOfUnits())
    microNutrientData.polyols =updatedMicros?.polyols?.calculateConsumedMicroValue(this.selectedAmount(), this.getNumberOfUnits())
    microNutrientData.polyUnsaturated =updatedMicros?.polyunsaturated?.calculateConsumedMicroValue(this.selectedAmount(), this.getNumberOfUnits())
    microNutrientData.monoUnsaturated =updatedMicros?.monounsaturated?.calculateConsumedMicroValue(this.selectedAmount(), this.getNumberOfUnits())
    microNutrientData.saturatedFat =updatedMicros?.saturated_fat?.calculateConsumedMicroValue(this.selectedAmount(), this.getNumberOfUnits())
    return microNutrientData;
  }

  /**
   * Here default_nutrition_data wins over the food's own micronutrients, the reverse of the order
   * in getFoodEditedMicros.
   */
  private fun getDefaultOrFoodMicro(): Micronutrients? {
     val defaultMicros = this.default_nutrition_data?.micronutrients
     val foodMicros = this.micronutrients
     return defaultMicros ?: foodMicros
  }

  /**
   * weight is tried before default_number_of_units; the chosen string must parse, since toFloat
   * throws otherwise.
   */
  private fun getMicroNumberOfUnits(): Float? {
    return (this.weight ?: this.default_number_of_units)?.toFloat()
  }

  fun calculateFoodMicros(
    newAmount: Float,
    selectedServing: Int,
    unit: String?
  ) {
    // The unit is applied only when the object is created here; an existing object keeps its unit.
    if (editedMicronutrients == null) {
      editedMicronutrients = Micronutrients()
      editedMicronutrients?.setUnitValue(unit)
    }

    // An amount of 0 counts as absent, so the reference count falls back to weight or
    // default_number_of_units; a missing or zero serving amount becomes 1.
    val defaultDataAmount = this.default_nutrition_data?.amount?.takeIf { it != 0 }
    val selectedServingUnit = this.serving_options?.getOrNull(selectedServing)
    val servingAmount = selectedServingUnit?.amount?.takeIf { it != 0f } ?: 1f
    editedMicronutrients?.let { editedMicro ->
      val defaultMicro = getDefaultOrFoodMicro()
      val numberOfUnits = defaultDataAmount?.toFloat() ?: getMicroNumberOfUnits()
      val gmWgt = selectedServingUnit?.gmWgt

      // Each value is computed afresh from base micros through calculateCustomServingMicroValue
      // with the same amount, gram weight, reference count and serving amount, so repeated calls
      // do not compound.
      editedMicro.fiber = defaultMicro?.fiber.calculateCustomServingMicroValue(
        newAmount, gmWgt, numberOfUnits, servingAmount
      )

      editedMicro.salt = defaultMicro?.salt.calculateCustomServingMicroValue(
        newAmount, gmWgt, numberOfUnits, servingAmount
      )

      editedMicro.sugar = defaultMicro?.sugar.calculateCustomServingMicroValue(
        newAmount, gmWgt, numberOfUnits, servingAmount
      )

      editedMicro.polyols = defaultMicro?.polyols.calculateCustomServingMicroValue(
        newAmount, gmWgt, numberOfUnits, servingAmount
      )

      editedMicro.polyunsaturated = defaultMicro?.polyunsaturated.calculateCustomServingMicroValue(
        newAmount, gmWgt, numberOfUnits, servingAmount
      )

      editedMicro.monounsaturated = defaultMicro?.monounsaturated.calculateCustomServingMicroValue(
        newAmount, gmWgt, numberOfUnits, servingAmount
      )

      editedMicro.saturated_fat = defaultMicro?.saturated_fat.calculateCustomServingMicroValue(
        newAmount, gmWgt, numberOfUnits, servingAmount
      )
    }
  }

  /**
   * Scales each base macro by amount / default_number_of_units and keeps one decimal: 250 kcal per
   * 100 at 30 gives 75.0, and protein 12.3 gives 3.69, shown as 3.7.
   */
  fun calculateOwnFoodMacros(newAmount : Int? = null) {
    val numberFormatter = DecimalFormat("#0.#", DecimalFormatSymbols(Locale.ROOT))
    // A null newAmount falls back to the stored weight, and with neither every macro becomes 0.
    val weightAmount = (newAmount?.toFloat() ?: this.weight?.floatOrNull()) ?: 0f
    val weight = this.default_number_of_units?.toFloatOrNull() ?: 1f
    val osegura =
      ((this.default_calories?.floatOrNull() ?: this.calories?.toFloatOrNull()
      ?: 0f) * weightAmount) / weight
    // Rounds to one decimal through formatting. The formatter uses a fixed locale, so the decimal
    // mark is always a dot that toFloatOrNull can read.
    val osegurasp = numberFormatter.format(osegura)
    this.editedCalories = osegurasp.toFloatOrNull() ?: 0f

    val proteinper = ((this.default_protein?.floatOrNull() ?: this.protein?.toFloatOrNull() ?: 0f)
      * weightAmount) / weight
    val proteinp = numberFormatter.format(proteinper)
    this.editedProtein = proteinp.toFloatOrNull() ?: 0f

    val carbsper =
      ((this.default_carbohydrate?.floatOrNull() ?: this.carbohydrate?.toFloatOrNull() ?: 0f)
        * weightAmount) / weight
    val carbsp = numberFormatter.format(carbsper)
    this.editedCarbs = carbsp.toFloatOrNull() ?: 0f

    val fatper = ((this.default_fat?.floatOrNull() ?: this.fat?.toFloatOrNull() ?: 0f)
      * weightAmount) / weight
    val fatp = numberFormatter.format(fatper)
    this.editedFat = fatp.toFloatOrNull() ?: 0f
  }
  /**
   * Does nothing when newAmount is null; an exception partway through leaves the fields assigned
   * before it updated and the rest as they were.
   */
  fun calculateMacrosNew(newAmount: Float?, selectedServing: Int) {
    try{
      val servingUnit = this.serving_options?.getOrNull(selectedServing)
      newAmount?.let {
        val numberOfUnits = this.default_nutrition_data?.takeIf { it.gmWgt != 0 }?.gmWgt
        // Calories come from the serving's own calories per serving amount: 90 per serving of 1
        // eaten twice gives 180.
        this.editedCalories = (servingUnit?.calories?.toFloat() ?: (this.default_calories?.floatOrNull() ?: 0f)) * newAmount / (servingUnit?.amount
          ?: (default_number_of_units?.toIntOrNull()?.toFloat() ?: 1f))
        // Scales the base macro from the reference gram weight to the serving's grams, then by
        // newAmount per serving amount: protein 10 per 100 g with a 30 g serving eaten twice gives
        // 10 * 30 / 100 * 2 / 1 = 6.
        this.editedProtein =
          ((
            this.default_nutrition_data?.protein
              ?: (this.default_protein?.floatOrNull() ?: 0f)
            ) * (servingUnit?.gmWgt?.toFloat() ?: 1f)) / (
            numberOfUnits
              ?: (this.default_number_of_units?.toIntOrNull() ?: 1)
            ) * newAmount / (servingUnit?.amount ?: 1f)

        this.editedCarbs =
          ((
            this.default_nutrition_data?.carbohydrate
              ?: (this.default_carbohydrate?.floatOrNull() ?: 0f)
            ) * (servingUnit?.gmWgt?.toFloat() ?: 1f)) / (
            numberOfUnits
              ?: (this.default_number_of_units?.toIntOrNull() ?: 1)
            ) * newAmount / (servingUnit?.amount ?: 1f)
        this.editedFat =
          ((
            this.default_nutrition_data?.fat
              ?: (this.default_fat?.floatOrNull() ?: 0f)
            ) * (servingUnit?.gmWgt?.toFloat() ?: 1f)) / (
            numberOfUnits
              ?: (this.default_number_of_units?.toIntOrNull() ?: 1)
            ) * newAmount / (servingUnit?.amount ?: 1f)

        // Values that round above 10 become whole numbers, while smaller ones keep their decimals,
        // e.g. 10.6 becomes 11 but 9.6 stays.
        this.editedFat?.let {
          if (it.roundToInt() > 10) {
            this.editedFat = this.editedFat?.let { it1 ->
              Math.rint(it1.toDouble()).toFloat()
            }
          }
        }
        this.editedCarbs?.let {
          if (it.roundToInt() > 10) {
            this.editedCarbs = this.editedCarbs?.let { it1 ->
              Math.rint(it1.toDouble()).toFloat()
            }
          }
        }
        this.editedProtein?.let {
          if (it.roundToInt() > 10) {
            this.editedProtein = this.editedProtein?.let { it1 ->
              Math.rint(it1.toDouble()).toFloat()
            }
          }
        }
        this.editedCalories?.let {
          if (it.roundToInt() > 10) {
            this.editedCalories = this.editedCalories?.let { it1 ->
              Math.rint(it1.toDouble()).toFloat()
            }
          }
        }
      }

    }catch (e : Exception){
      e.printStackTrace()
    }
  }
  /**
   * First fills the edited macros, either recalculated for the old API or copied from the current
   * strings for the new one.
   */
  fun fixMacros() {
    if (DataManager.useOldAPINutrition) {
        this.calculateMacros()
    } else {

        this.editedCalories = this.calories?.floatOrNull()
        this.editedProtein = this.protein?.floatOrNull()
        this.editedCarbs = this.carbohydrate?.floatOrNull()
        this.editedFat = this.fat?.floatOrNull()
    }

    val calories = this.editedCalories
    // Writes back only when calories are positive, so a zero or missing result leaves the strings
    // untouched.
    if ((calories ?: 0F) > 0) {
        // Saves the current strings as defaults only where no default exists yet, so the base
        // survives the overwrite below and defaultMacros keeps using it.
        if (this.number_of_units != null) {
            this.default_calories = this.default_calories ?: this.calories
            this.default_protein = this.default_protein ?: this.protein
            this.default_carbohydrate = this.default_carbohydrate ?: this.carbohydrate
            this.default_fat = this.default_fat ?: this.fat
        }
        this.calories = calories?.toShortString()
        this.protein = this.editedProtein?.toShortString()
        this.carbohydrate = this.editedCarbs?.toShortString()
        this.fat = this.editedFat?.toShortString()
    }
  }

  /**
   * Uses the current strings at 4/4/9 per gram, rounded: protein 10, carbs 20, fat 5 give 40 + 80
   * + 45 = 165.
   */
  fun getCaloriesEditFood(): Float {
    return (Math.rint((((this.protein?.floatOrNull() ?: 0f) * 4)
      + ((this.carbohydrate?.floatOrNull() ?: 0f) * 4)
      + (this.fat?.floatOrNull() ?: 0f) * 9).toDouble()).toFloat())
  }

  /**
   * getCalories_2
   * Returns the calculated calories for the item
   */
  val calories_2: Float get() {
    return if (DataManager.useOldAPINutrition) {
      Math.rint((((this.protein?.floatOrNull() ?: 0f) * 4)
        + ((this.carbohydrate?.floatOrNull() ?: 0f) * 4)
        + (this.fat?.floatOrNull() ?: 0f) * 9).toDouble()).toFloat()
    } else {

      // The new API trusts the stored calories and only rounds them to a whole number; missing
      // calories give 0.
      return Math.rint(this.calories?.floatOrNull()?.toDouble() ?: 0.0).toFloat()
    }
  }

  /**
   * Missing strings become empty strings, id keeps the raw element when present, and weight falls
   * back to number_of_units.
   */
  fun getDict(): HashMap<String, Any?> {

val dict = HashMap<String, Any?>()

    dict["fat"] = this.fat.orEmpty()

    dict["name"] = this.name.orEmpty()

    if (this.id != null)
      dict["id"] = this.id
    else
      dict["id"] = this.foodId().orEmpty()

    // This holds foodId(), so it can carry uuid rather than default_food_uuid.
    dict["default_food_uuid"] = this.foodId().orEmpty()


    dict["carbohydrate"] = this.carbohydrate.orEmpty()
    dict["weight"] = this.weight ?: this.number_of_units.orEmpty()


    dict["protein"] = this.protein.orEmpty()

    dict["serving_description"] = this.serving_description.orEmpty()

    dict["calories"] = this.calories.orEmpty()

    // number_of_units is sent only for own foods, and may be null there.
    if (this.is_own_food == 1)
      dict["number_of_units"] = this.number_of_units

    if (!DataManager.useOldAPINutrition) {
      dict["is_own_food"] = this.is_own_food ?: 0
      dict["serving_order"] = this.serving_order
      dict["sort_order"] = this.sort_order
    }
    // The unit is always sent as "g", whatever micronutrientsUnit holds.
    if (DataManager.shared.isMicroNutrientsEnabled()) {
      dict["micronutrients"] = this.micronutrients
      dict["micronutrientsUnit"] = "g"
    }
    return dict
}

}
