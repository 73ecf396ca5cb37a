/*
 * Maps each wearable metric to a snake_case string value.
 */
package com.valterel.kahunas.supportingFiles.wearables

/**
 * value is var, so changing it affects every use of that constant. Some strings differ from the
 * constant names, e.g. FIELD_OXYGEN_SATURATION is "blood_oxygen", so match by value.
 */
enum class WearableFields(var value: String) {
    FIELD_SLEEP_TIME("sleep_time"),
    FIELD_ENERGY_KCAL("energy_kcal"),
    FIELD_EXERCISE_MINUTES("exercise_minutes"),
    FIELD_STEPS("steps"),
    FIELD_WEIGHT("weight"),
    FIELD_DISTANCE("distance"),
    FIELD_OXYGEN_SATURATION("blood_oxygen"),
    FIELD_HRV("hrv"),
    FIELD_SLEEP_RESTFUL("sleep_restful"),
    FIELD_SLEEP_LIGHT("sleep_light"),
    FIELD_RESPIRATORY_RATE("respiratory_rate"),
    FIELD_FLIGHT_CLIMBED("flights_climbed"),
    FIELD_RESTING_HEART_RATE("resting_heart_rate"),
    FIELD_STANDING_MINUTES("stand_minutes"),
    FIELD_VO2_MAX("vo2_max"),
    FIELD_WALKING_HEART_RATE("walking_heart_rate"),

}
