/*
 * Holds one header row of a RecyclerView and writes the given string into its text view on bind.
 */
package com.valterel.kahunas.coach.home

import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.databinding.AlphabeticHeaderItemBinding

class AlphabeticalHeaderHolder(private val itemBinding: AlphabeticHeaderItemBinding) : RecyclerView.ViewHolder(itemBinding.root){

    fun bind(text: String){
        itemBinding.textView.text = text

    }
}
