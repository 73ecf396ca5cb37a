/*
 * Pairs each notification type with its string code: the first ten codes are numeric strings and
 * the last two are names; value is a var and can be changed at runtime.
 */
package com.valterel.kahunas.remoteMessages

enum class NotificationType(var value:String) {
    QnA("1"),
    Chat("2"),
    CheckIn("3"),
    DietPlan("4"),
    Broadcast("5"),
    WorkoutPlan("6"),
    SupplementPlan("7"),
    WorkoutLog("11"),
    DailyHabitsCompleted("12"),
    CardioLogged("13"),
    WorkoutLogNew("WorkoutLogNew"),
    ChatNew("ChatNew"),
}
