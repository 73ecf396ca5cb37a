/*
 * One row of the app menu, with its title, icon and the option it opens, plus layout flags for
 * position, top margin, arrow, padding, icon tint, rounded corners, divider and odd, first or last
 * placement. It extends BaseItem and provides a DiffUtil callback for list adapters.
 */
package com.valterel.kahunas.data.menu

import androidx.recyclerview.widget.DiffUtil
import com.valterel.kahunas.base.common.adapter.ItemPosition
import com.valterel.kahunas.dtos.BaseItem

data class KahunasMenu(
    val menuTitle: String,
    val icon: Int,
    val menuOption: KahunasMenuOptions,
    val itemPosition: ItemPosition = ItemPosition.BETWEEN,
    val marginTop: Boolean = false,
    val nextIcon: Boolean = true,
    val paddingVertical: Boolean = false,
    val iconTintColor: Int = 0,
    val radiusTop : Boolean = false,
    val radiusBottom : Boolean = false,
    val showLine: Boolean = false,
    val itemIsOdd: Int = 0,
    val isFirst: Boolean = false,
    val isLast: Boolean = false) : BaseItem() {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<KahunasMenu>() {
            // Both checks use full data-class equality, so a change to any field makes DiffUtil
            // treat the row as removed and re-added rather than updated.
            override fun areItemsTheSame(oldItem: KahunasMenu, newItem: KahunasMenu): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: KahunasMenu, newItem: KahunasMenu): Boolean = oldItem == newItem
        }
    }
}
