/*
 * One named day's quantity, float target, unit and optional display settings.
 */
package com.valterel.kahunas.dtos.watertracker

data class Day(
    val name: String,
    val quantity:String?,
    val target:Float,
    val unit:String,
    val color:String?="",
    val showUnit:Boolean =false
)
