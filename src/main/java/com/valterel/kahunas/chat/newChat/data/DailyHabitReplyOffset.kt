/*
 * Adding a day's offset to the habit week's Monday gives that day; for example, FRIDAY is Monday
 * plus 4.
 */
package com.valterel.kahunas.chat.newChat.data

/** Days of the habit week, by their offset in days from its Monday. */
enum class DailyHabitReplyOffset(val offset: Int) {
    MONDAY(0),
    TUESDAY(1),
    WEDNESDAY(2),
    THURSDAY(3),
    FRIDAY(4),
    SATURDAY(5),
    SUNDAY(6),
}
