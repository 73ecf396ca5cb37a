/*
 * Describes one titled group of users for a sectioned RecyclerView adapter, with one header row
 * showing the title followed by one row per user in itemList. The adapter library calls the
 * getters here to build a holder for each of the two layouts named in SectionParameters, then
 * calls the bind methods to fill those holders. Each row holder gets chatBtnCallback, so a tap on
 * a row's chat button reports that row's user to the caller.
 */
package com.valterel.kahunas.coach.home

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.AlphabeticHeaderItemBinding
import com.valterel.kahunas.databinding.ItemClientBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class ClientsSection(
    var title: String,
    var itemList: ArrayList<KIOUser>,
    var chatBtnCallback: ((user: KIOUser) -> Unit)
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.item_client)
        .headerResourceId(R.layout.alphabetic_header_item)
        .build()
) {
    /**
     * The count is read from itemList on every call, so it follows any change made to the list or
     * to the var.
     */
    override fun getContentItemsTotal(): Int {
        return itemList.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ClientViewHolder(
            ItemClientBinding.bind(view),
            view.context,
            chatBtnCallback
        )

    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because getItemViewHolder creates a ClientViewHolder for every content
        // row in this section.
        val viewHolder = holder as ClientViewHolder
        val currentItem = itemList[position]
        viewHolder.bind(currentItem)
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return AlphabeticalHeaderHolder(AlphabeticHeaderItemBinding.bind(view))
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        // The header holder always comes from getHeaderViewHolder, so the cast matches.
        val viewHold = holder as AlphabeticalHeaderHolder
        viewHold.bind(title)
    }

}
