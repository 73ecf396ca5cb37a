package com.valterel.kahunas.supportingFiles.customPopupMenu.model

import com.valterel.kahunas.supportingFiles.customPopupMenu.KIOActionType

/** One row of a popup menu. */
data class CustomPopupMenuModel(
    val itemTitle: String,
    val iconName: Int,
    val actionType: KIOActionType,
)
