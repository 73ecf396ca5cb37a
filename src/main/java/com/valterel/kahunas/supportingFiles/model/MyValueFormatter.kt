/*
 * Formats MPAndroidChart values as numbers with at most two decimals, hiding point labels for zero
 * values and appending an entry's String data as a suffix.
 */
package com.valterel.kahunas.supportingFiles.model

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

class MyValueFormatter : ValueFormatter() {
    private val format: DecimalFormat

    override fun getPointLabel(entry: Entry?): String {
        if(entry?.y==0f){
            return ""
        }else{
            val append: String = if (entry?.data is String){
                entry.data as String? ?: ""
            }else{
                ""
            }
            // For example, y=12.5 with data "kg" gives "12.5kg", and y=3.456 with no String data
            // gives "3.46".
            return format.format(entry?.y) + append
        }

    }


    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return format.format(value)
    }

    init {
        format = DecimalFormat("#0.##")
    }



}
