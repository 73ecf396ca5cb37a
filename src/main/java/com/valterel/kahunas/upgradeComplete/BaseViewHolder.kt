/*
 * Base for upgrade-complete rows: the binding's root becomes the item view, and subclasses fill it
 * from one UpgradeCompleteModel in bind.
 */
package com.valterel.kahunas.upgradeComplete

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valterel.kahunas.supportingFiles.model.UpgradeCompleteModel

/**
 * Row of the upgrade-complete list, holding its binding.
 */
abstract class BaseViewHolder<B : ViewBinding>(open val binding: B) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: UpgradeCompleteModel)
}
